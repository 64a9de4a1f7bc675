/*
 * Epoxy model that binds a title and a content string to a TwoLineItem, laid out from
 * layout_two_line_item. Each setter calls onMutation, marks a bit in assignedAttributes and stores
 * its text in StringAttributeData. bind sets both strings, or only the changed ones when given a
 * previous TwoLineItemModel_. Unlike the note model, addTo requires neither attribute, so either
 * one may keep its initial value.
 */
package app.ui.model;

import common.widget.TwoLineItem;

import io.karn.insights.R;

import java.util.BitSet;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.StringAttributeData;

public class TwoLineItemModel_ extends EpoxyModel<TwoLineItem> implements GeneratedModel<TwoLineItem>, TwoLineItemModelBuilder {
  public OnModelBoundListener<TwoLineItemModel_, TwoLineItem> onBoundListener;

  /**
   * Bit 0 records a title and bit 1 the content.
   */
  public final BitSet assignedAttributes = new BitSet(2);

  /**
   * Starts with a null default string, which is kept until setTitle supplies text.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData content_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No required-attribute check follows, so a model with no title or content can still be added.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(TwoLineItem object) {
    // Content is set before the title, and both are resolved to text against the view's context.
    object.setContent(content_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));

  }

  @Override
  public void bind(TwoLineItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TwoLineItemModel_)) {
      bind(object);
      return;
    }

    TwoLineItemModel_ that = (TwoLineItemModel_) previousModel;

    // Each field is pushed only when it differs from the previous model's: for example, a changed
    // title with equal content triggers just setTitle.
    if (content_StringAttributeData != null ? !content_StringAttributeData.equals(that.content_StringAttributeData) : that.content_StringAttributeData != null) {
      object.setContent(content_StringAttributeData.toString(object.getContext()));
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(TwoLineItem object) {
    super.unbind(object);

  }

  public TwoLineItemModel_ setTitle(CharSequence text) {
    // onMutation runs first, so Epoxy can check that the model is not being changed after it was
    // added to a controller.
    onMutation();
    assignedAttributes.set(0);
    title_StringAttributeData.setValue(text);
    return this;
}

  public TwoLineItemModel_ setContent(CharSequence text) {
    onMutation();
    assignedAttributes.set(1);
    content_StringAttributeData.setValue(text);
    return this;
}

  @Override
  public TwoLineItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TwoLineItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TwoLineItem object, int position) {
    // Fails if the model's state differs from its state when it was added, for example when a
    // setter was called after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TwoLineItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.layout_two_line_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TwoLineItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TwoLineItemModel_ that = (TwoLineItemModel_) o;
    // Listeners count only by presence, matching the 1-or-0 term in hashCode.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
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
    // Keeps hashCode consistent with equals: listener presence, then three fixed zero slots, then
    // both text fields, each folded in by multiplying by 31.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // slots of listeners this model never sets
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (content_StringAttributeData != null ? content_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TwoLineItemModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", content_StringAttributeData=" + content_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count makes each item span the whole row in a grid.
    return totalSpanCount;
  }
}
