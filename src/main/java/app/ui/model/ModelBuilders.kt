/*
 * Small builder DSL: each function creates a fresh Epoxy model, lets a receiver block configure it
 * through a scope wrapper, and returns the configured model. The scope classes hold no state of
 * their own and only forward to the model's setters.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/*
 * The Epoxy models as the screens build them, `NoteViewModel { ids(1); icon(…); content(…) }.addTo(this)`:
 * the block sets the model's id and properties, and the model is returned for addTo.
 */
fun NoteViewModel(build: NoteViewModelScope.() -> Unit): NoteViewModel_ = NoteViewModelScope(NoteViewModel_()).apply(build).model

fun TwoLineItemModel(build: TwoLineItemModelScope.() -> Unit): TwoLineItemModel_ =
    TwoLineItemModelScope(TwoLineItemModel_()).apply(build).model

/** The setters of [NoteViewModel_] under the names the builder block calls. */
class NoteViewModelScope(val model: NoteViewModel_) {
    /**
     * The numbers are spread into Epoxy's id overload, which combines all of them into one id, so
     * ids(1) and ids(1, 2) give different ids.
     */
    fun ids(vararg ids: Number) { model.id(*ids) }

    fun icon(@DrawableRes icon: Int) { model.setIcon(icon) }

    fun content(text: CharSequence) { model.setContent(text) }

    /**
     * This overload takes a string resource: Kotlin picks it for an Int argument and picks the
     * other for text.
     */
    fun content(@StringRes text: Int) { model.setContent(text) }
}

/** The setters of [TwoLineItemModel_] under the names the builder block calls. */
class TwoLineItemModelScope(val model: TwoLineItemModel_) {
    fun ids(vararg ids: Number) { model.id(*ids) }

    fun title(text: CharSequence?) { model.setTitle(text) }

    fun content(text: CharSequence?) { model.setContent(text) }
}
