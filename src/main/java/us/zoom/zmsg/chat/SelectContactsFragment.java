/*
 * The contact picker: lists my contacts that the picker's SelectContactsParamter admits and, in
 * single choice, hands the tapped one back to the page that opened it (FragmentResultHelper, as
 * "selectedItems": a list of one ZmBuddyMetaInfo), then closes.
 */
package us.zoom.zmsg.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * A single-choice picker: tapping a row returns that contact at once and closes the picker, so
 * there is no confirm step or multi-select state. Its list is built once per view creation from
 * the engine's contacts at that moment.
 */
public class SelectContactsFragment extends BaseDialogFragment {

    /**
     * Argument key for a Serializable SelectContactsParamter; when it is absent, every contact
     * from getMyContacts is listed and the hint keeps its layout text.
     */
    public static final String ARG_PARAMETER = "select_contacts_parameter";
    /**
     * Result key; its value is an ArrayList that always holds exactly one picked contact.
     */
    public static final String RESULT_SELECTED_ITEMS = "selectedItems";

    /** The contacts shown, in list order. */
    private final List<ZmBuddyMetaInfo> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_select_contacts, container, false);
        SelectContactsParamter parameter = getArguments() == null ? null
                : (SelectContactsParamter) getArguments().getSerializable(ARG_PARAMETER);
        TextView hint = view.findViewById(R.id.txtSelectHint);
        if (parameter != null && parameter.editHint != null) {
            hint.setText(parameter.editHint);
        }
        // items is filled before names is built from it, so both lists have the same order and
        // size and a row position indexes either one.
        loadContacts(parameter);
        List<String> names = new ArrayList<>();
        for (ZmBuddyMetaInfo item : items) {
            names.add(item.getScreenName());
        }
        ListView list = view.findViewById(R.id.contactsListView);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        // The row position maps straight into items because the adapter was given names in the
        // same order.
        list.setOnItemClickListener((parent, row, position, id) -> onContactPicked(items.get(position)));
        return view;
    }

    /**
     * Each enabled flag of the parameter is a filter that a contact must pass; with a null
     * parameter no filter applies. If the messenger or the user's own buddy is missing, the list
     * stays empty.
     */
    private void loadContacts(@Nullable SelectContactsParamter parameter) {
        // Clearing first keeps a recreated view from listing each contact twice.
        items.clear();
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        ZoomBuddy me = messenger == null ? null : messenger.getMyself();
        if (messenger == null || me == null) {
            return;
        }
        for (ZoomBuddy buddy : messenger.getMyContacts()) {
            if (parameter != null) {
                if (!parameter.includeMe && messenger.isMyself(buddy.getJid())) {
                    continue;
                }
                if (parameter.showOnlyPersonalContacts && !buddy.isPersonalContact()) {
                    continue;
                }
                if (parameter.showOnlyCloudContacts && buddy.getCloudContactId() == null) {
                    continue;
                }
                // When my own account id is null, this skips every contact, even those whose
                // account id is also null.
                if (parameter.isOnlySameOrganization
                        && (me.getAccountId() == null || !me.getAccountId().equals(buddy.getAccountId()))) {
                    continue;
                }
            }
            items.add(ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZimMsgModule.getInstance()));
        }
    }

    /**
     * ArrayList is Serializable, so it can go into the Bundle as is. The result is set before
     * finishFragment so the opener can read it.
     */
    private void onContactPicked(@NonNull ZmBuddyMetaInfo contact) {
        ArrayList<ZmBuddyMetaInfo> selected = new ArrayList<>();
        selected.add(contact);
        Bundle result = new Bundle();
        result.putSerializable(RESULT_SELECTED_ITEMS, selected);
        FragmentResultHelper.setFragmentResult(this, result);
        finishFragment(true);
    }
}
