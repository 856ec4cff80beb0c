/*
 * The list of pending external contact requests: one row per request (name, email, Accept and
 * Decline). loadData and reload read the pending requests from the engine; the messenger
 * callbacks add, update or remove single rows. Answering a request goes to the engine and, once
 * it took the answer, is posted on the event bus as a ContactRequestEvent; tapping a row posts a
 * ContactEvent (tablet: open the contact) or a ContactInvitationEvent (phone: chat with them).
 * An empty list shows the empty view instead.
 */
package us.zoom.zimmsg.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.eventbus.EventBusManager;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.event.ContactInvitationEvent;
import us.zoom.zimmsg.event.ContactRequestEvent;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.eventbus.ContactEvent;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.ptapp.trigger.ZoomMessengerExternalBuddyGroup;

public class MMContactRequestRecyclerView extends RecyclerView {

    /**
     * The rows in display order; the adapter reads this list directly, so every change has to go
     * through onDataChanged to keep the rows and the empty view in step.
     */
    private final List<IMProtos.ContactInvitation> invitations = new ArrayList<>();
    private final RequestAdapter adapter = new RequestAdapter();
    @Nullable
    private View emptyView;
    @Nullable
    private Fragment parentFragment;
    /** The route the requests page was opened from (tablet panes), or null. */
    @Nullable
    private String dismissRoute;

    public MMContactRequestRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MMContactRequestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here: the one-argument constructor passes null attributes, and
        // every instance gets a vertical linear list backed by the single adapter below.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        // Applied at once, so an empty view attached after the data was loaded still shows the
        // right state.
        updateEmptyView();
    }

    public void setParentFragment(@Nullable Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void setDismissRoute(@Nullable String dismissRoute) {
        this.dismissRoute = dismissRoute;
    }

    @Nullable
    private ZoomMessengerExternalBuddyGroup getBuddyGroup() {
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        return messenger == null ? null : messenger.getZoomMessengerExternalBuddyGroup();
    }

    /**
     * Replaces the whole list with the engine's pending requests; with no messenger or no external
     * buddy group, the list stays empty and the empty view shows.
     */
    public void loadData() {
        invitations.clear();
        ZoomMessengerExternalBuddyGroup group = getBuddyGroup();
        if (group != null) {
            invitations.addAll(group.getPendingContactRequests());
        }
        onDataChanged();
    }

    public void reload() {
        loadData();
    }

    /** Adds the request, or with replaceExisting replaces the row of the same sender. */
    public void updateInvitation(@Nullable IMProtos.ContactInvitation invitation, boolean replaceExisting) {
        if (invitation == null) {
            return;
        }
        // Rows are matched by sender jid, so a request from someone already listed replaces that
        // row in place instead of adding a second one: with rows [a, b], an update for b gives [a,
        // b'], while one for c gives [a, b, c].
        int index = indexOf(invitation.getJid());
        if (index >= 0) {
            invitations.set(index, invitation);
        } else {
            invitations.add(invitation);
        }
        onDataChanged();
    }

    public void removeInvitation(@Nullable IMProtos.ContactInvitation invitation) {
        if (invitation != null) {
            removeByJid(invitation.getJid());
        }
    }

    /** An answered request leaves the list. */
    public void handleContactRequestEvent(@NonNull ContactRequestEvent event) {
        removeByJid(event.getJid());
    }

    /**
     * An unknown jid changes nothing and triggers no refresh.
     */
    private void removeByJid(@NonNull String jid) {
        int index = indexOf(jid);
        if (index >= 0) {
            invitations.remove(index);
            onDataChanged();
        }
    }

    /**
     * A linear scan that returns the first row with this jid, or -1 when none has it; jid must be
     * non-null because it is the receiver of equals.
     */
    private int indexOf(@NonNull String jid) {
        for (int i = 0; i < invitations.size(); i++) {
            if (jid.equals(invitations.get(i).getJid())) {
                return i;
            }
        }
        return -1;
    }

    private void onDataChanged() {
        // Positions of single edits are not tracked, so every row is rebound after any change.
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(invitations.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The list hides itself while empty, so once an empty view is set, exactly one of the two
        // is visible.
        setVisibility(invitations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing without an external buddy group, and posts the ContactRequestEvent only when
     * the engine took the answer; this method does not remove the row, which leaves through
     * handleContactRequestEvent or removeInvitation.
     */
    private void answer(@NonNull IMProtos.ContactInvitation invitation, boolean accept) {
        ZoomMessengerExternalBuddyGroup group = getBuddyGroup();
        if (group == null) {
            return;
        }
        boolean taken = accept ? group.acceptContactRequest(invitation.getJid())
                : group.declineContactRequest(invitation.getJid());
        if (taken) {
            EventBusManager.getInstance().post(new ContactRequestEvent(invitation.getJid(), accept));
        }
    }

    private void open(@NonNull IMProtos.ContactInvitation invitation) {
        // On a tablet, the tap posts a ContactEvent only if the buddy repository knows the jid,
        // otherwise nothing happens; on a phone, the jid is always posted.
        if (ZmDeviceUtils.isTabletNew(getContext())) {
            ZmBuddyMetaInfo contact = ZimMsgModule.getInstance().getBuddyRepository().getBuddyByJid(invitation.getJid());
            if (contact != null) {
                EventBusManager.getInstance().post(new ContactEvent(contact));
            }
        } else {
            EventBusManager.getInstance().post(new ContactInvitationEvent(invitation.getJid()));
        }
    }

    /**
     * Holds the row's views, found once when the row is made, so binding does not search the
     * layout again.
     */
    private static class RowHolder extends ViewHolder {
        final TextView txtName;
        final TextView txtEmail;
        final View btnAccept;
        final View btnDecline;

        RowHolder(@NonNull View row) {
            super(row);
            txtName = row.findViewById(R.id.txtName);
            txtEmail = row.findViewById(R.id.txtEmail);
            btnAccept = row.findViewById(R.id.btnAccept);
            btnDecline = row.findViewById(R.id.btnDecline);
        }
    }

    private class RequestAdapter extends Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_contact_request_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // The click listeners capture the invitation bound at this position and are set anew
            // on every bind, so a recycled row acts on its current request rather than an old one.
            IMProtos.ContactInvitation invitation = invitations.get(position);
            // A request with an empty name shows the sender's jid in its place.
            holder.txtName.setText(invitation.getName().isEmpty() ? invitation.getJid() : invitation.getName());
            holder.txtEmail.setText(invitation.getEmail());
            holder.btnAccept.setOnClickListener(v -> answer(invitation, true));
            holder.btnDecline.setOnClickListener(v -> answer(invitation, false));
            holder.itemView.setOnClickListener(v -> open(invitation));
        }

        @Override
        public int getItemCount() {
            return invitations.size();
        }
    }
}
