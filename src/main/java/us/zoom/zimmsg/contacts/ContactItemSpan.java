/*
 * Rich-text span that holds an optional MMSelectContactsListItem alongside the behaviour inherited
 * from RichTextSpan. The item may be null at construction and can be replaced later through
 * setItem.
 */
package us.zoom.zimmsg.contacts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.richtext.spans.RichTextSpan;

public class ContactItemSpan extends RichTextSpan
{

  @Nullable
  private MMSelectContactsListItem item;

  public ContactItemSpan(@NonNull Context context, @Nullable MMSelectContactsListItem item)
  {
    super(context);
    this.item = item;
  }

  public void setItem(@Nullable MMSelectContactsListItem item)
  {
    this.item = item;
  }

  @Nullable
  public MMSelectContactsListItem getItem()
  {
    return item;
  }
}
