/*
 * Carries the parts of a chat app message preview: display text, tags, categories, attachment
 * cards keyed by string, and protobuf preview records. It can be created through the all-arguments
 * constructor or through the nested Builder, whose fluent setters may run in any order before
 * build. Every field stays mutable afterward through plain setters.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.LinkedHashMap;
import java.util.List;

import us.zoom.zmsg.msgapp.model.ChatAppCard;

public class ChatAppPreviewInfo {
    /**
     * LinkedHashMap keeps the attachment cards in insertion order when iterated.
     */
    private LinkedHashMap<String, ChatAppCard> attachments;
    private List<String> categories;
    private List<ZMsgProtos.ChatAppMessagePreviewV2> previews;
    private CharSequence text;
    private List<String> tags;

    /**
     * Stores the given references as they are, without copying, so later changes to the caller's
     * lists or map show through this object.
     */
    public ChatAppPreviewInfo(CharSequence text, List<String> tags, List<String> categories, LinkedHashMap<String, ChatAppCard> attachments, List<ZMsgProtos.ChatAppMessagePreviewV2> previews) {
        this.text = text;
        this.tags = tags;
        this.categories = categories;
        this.attachments = attachments;
        this.previews = previews;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public List<String> getCategories() {
        return this.categories;
    }

    public LinkedHashMap<String, ChatAppCard> getAttachments() {
        return this.attachments;
    }

    public CharSequence getText() {
        return this.text;
    }

    public void setAttachments(LinkedHashMap<String, ChatAppCard> attachments) {
        this.attachments = attachments;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<ZMsgProtos.ChatAppMessagePreviewV2> getPreviews() {
        return this.previews;
    }

    public void setPreviews(List<ZMsgProtos.ChatAppMessagePreviewV2> previews) {
        this.previews = previews;
    }

    /**
     * Fields left unset reach the constructor as null. build can run more than once, and each
     * result shares the same list and map references the builder holds.
     */
    public static class Builder {
        private LinkedHashMap<String, ChatAppCard> attachments;
        private List<String> categories;
        private List<ZMsgProtos.ChatAppMessagePreviewV2> previews;
        private CharSequence text;
        private List<String> tags;

        /**
         * Each setter returns this so calls can be chained, for example
         * builder().setText(t).setTags(tags).build().
         */
        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setCategories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public Builder setPreviews(List<ZMsgProtos.ChatAppMessagePreviewV2> previews) {
            this.previews = previews;
            return this;
        }

        public Builder setAttachments(LinkedHashMap<String, ChatAppCard> attachments) {
            this.attachments = attachments;
            return this;
        }

        public ChatAppPreviewInfo build() {
            return new ChatAppPreviewInfo(this.text, this.tags, this.categories, this.attachments, this.previews);
        }
    }
}
