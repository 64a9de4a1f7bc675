/*
 * Epoxy model that binds an icon resource id and a required content string to a NoteView. Each
 * setter records its attribute in a bitset and calls onMutation before the state changes. addTo
 * checks that content was set. bind either pushes every value or, when given a previous
 * NoteViewModel_, only the values that differ. equals and hashCode cover the same fields, so
 * Epoxy's diffing can detect changes.
 */
package app.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import common.widget.NoteView;

import io.karn.insights.R;

import java.util.BitSet;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.StringAttributeData;

public class NoteViewModel_ extends EpoxyModel<NoteView> implements GeneratedModel<NoteView>, ModelMarker {
  public OnModelBoundListener<NoteViewModel_, NoteView> onBoundListener;

  /**
   * Bit 0 marks the icon as set and bit 1 the content; only bit 1 is checked, in addTo.
   */
  public final BitSet assignedAttributes = new BitSet(2);

  public int icon_Int = 0;

  public StringAttributeData content_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs at add time, so a model with no content fails as it is placed in a controller
    // rather than later when it is bound.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setContent");
    }
  }

  @Override
  public void bind(NoteView object) {
    object.setIcon(icon_Int);
    // StringAttributeData resolves a resource id or plain text against the view's context at bind
    // time.
    object.setContent(content_StringAttributeData.toString(object.getContext()));

  }

  @Override
  public void bind(NoteView object, EpoxyModel previousModel) {
    // With no comparable previous model, every attribute is bound; otherwise only the changed ones
    // are, which saves redundant setter calls on a recycled view.
    if (!(previousModel instanceof NoteViewModel_)) {
      bind(object);
      return;
    }

    NoteViewModel_ that = (NoteViewModel_) previousModel;

    if (icon_Int != that.icon_Int) {
      object.setIcon(icon_Int);
    }
    if (content_StringAttributeData != null ? !content_StringAttributeData.equals(that.content_StringAttributeData) : that.content_StringAttributeData != null) {
      object.setContent(content_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(NoteView object) {
    super.unbind(object);

  }

  public NoteViewModel_ setIcon(int icon_Int) {
    assignedAttributes.set(0);
    // onMutation runs before the field changes, so Epoxy can check that the model is not being
    // changed after it was added to a controller.
    onMutation();
    this.icon_Int = icon_Int;
    return this;
  }

  public NoteViewModel_ setContent(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(1);
    // Zero is not a valid string resource and throws. Setting a resource clears the text, format
    // args and plural, so only one source is left.
    content_StringAttributeData.setValue(stringRes);
    return this;
}

public NoteViewModel_ setContent(@NonNull CharSequence text) {
    onMutation();
    assignedAttributes.set(1);
    if (text == null) {
        throw new IllegalArgumentException("content cannot be null");
    }
    content_StringAttributeData.setValue(text);
    return this;
}

  @Override
  public NoteViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoteViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NoteView object, int position) {
    // Compares the model's current state with its state when it was added, so a setter called
    // between adding and binding is reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NoteView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_note_view;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NoteViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoteViewModel_ that = (NoteViewModel_) o;
    // Listeners are compared by presence only, not by identity.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (icon_Int != that.icon_Int) {
      return false;
    }
    if (content_StringAttributeData != null ? !content_StringAttributeData.equals(that.content_StringAttributeData) : that.content_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the listener contributes 1 or 0, so models that differ only in their
    // listener instance hash alike.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // slots of listeners this model never sets
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + icon_Int;
    result = 31 * result + (content_StringAttributeData != null ? content_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NoteViewModel_{" +
        "icon_Int=" + icon_Int +
        ", content_StringAttributeData=" + content_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes each note fill a whole row in a grid layout.
    return totalSpanCount;
  }
}
