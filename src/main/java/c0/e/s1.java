/*
 * Holds two column indexes in a column-info class built with a column count of zero; copy moves
 * both indexes from one instance to another.
 */
package c0.e;

import io.realm.internal.ColumnInfo;

public class s1
{
    public static final class a extends ColumnInfo {
        public long firstColumnIndex;
        public long secondColumnIndex;

        protected a() {
            super(0, false);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be of this class, or the casts throw.
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.firstColumnIndex = src.firstColumnIndex;
            dst.secondColumnIndex = src.secondColumnIndex;
        }
    }
}
