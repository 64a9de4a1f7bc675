package app.main;

public final class CheckedFlagUpdate extends e0.m.c.k implements e0.m.b.l_2 {

    public final Boolean checked;

    @Override
    public Object a(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -16777217 clears only bit 24, so only the 25th field takes checked.
        if (mainState2 != null) {
            Boolean bool = this.checked;
            // A null checked value always throws before any copy is made.
            e0.m.c.j.a(bool, "isChecked");
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, bool.booleanValue(), null, null, null, null, null, null, false, null, null, null, 0, null, false, -16777217, 63);
        }
        e0.m.c.j.a("$receiver");
        throw null;
    }

    public CheckedFlagUpdate(Boolean bool) {
        super(1);
        this.checked = bool;
    }
}
