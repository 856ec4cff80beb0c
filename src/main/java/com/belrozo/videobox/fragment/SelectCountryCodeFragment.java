/*
 * Picks a country calling code: the countries given in the argument "supportCountryCodes" (all known
 * ones when absent), filtered by the search text. A tap hands the country back under "countryCode"
 * (a CountryCodeItem): in a dialog through setTabletFragmentResult, in an activity as its result.
 * Cancel closes the keyboard; Back closes the page.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.SimpleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.libtools.utils.ActivityUtils;
import us.zoom.libtools.utils.ZmCountryUtils;
import us.zoom.uicommon.fragment.FragmentShowChecker;
import us.zoom.videomeetings.R;

/**
 * Three views, set in onCreateView, carry the page's state. onViewCreated, fillList and
 * onKeyboardClosed use them without null checks, so the layout must contain edtSearch and
 * countryList. Subclasses change the page through getLayoutResId, setupViews, onKeyboardClosed and
 * dismissDialog.
 */
public class SelectCountryCodeFragment extends FragmentShowChecker implements View.OnClickListener {

    /** The page's root view, set in onCreateView. */
    @Nullable
    protected View rootView;
    /**
     * Null until onCreateView runs; it must not be read before that.
     */
    @Nullable
    private EditText mSearch;
    /**
     * The container whose rows are cleared and rebuilt on every change to the search text.
     */
    @Nullable
    private LinearLayout mList;

    /**
     * A null countries list is still stored under "supportCountryCodes", but it fails the List
     * check in countries(), so every known country is offered instead.
     */
    public static void showAsActivity(@Nullable Fragment fragment, @Nullable ArrayList<CountryCodeItem> countries,
            boolean supportSip, int requestCode) {
        Bundle args = new Bundle();
        args.putSerializable("supportCountryCodes", countries);
        args.putBoolean("supportSip", supportSip);
        SimpleActivity.show(fragment, SelectCountryCodeFragment.class.getName(), args, requestCode, 0);
    }

    /**
     * Any replacement layout must still contain edtSearch, countryList and btnCancel2, plus
     * btnBack unless setupViews is overridden as well.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.zm_select_country_code;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        mSearch = rootView.findViewById(R.id.edtSearch);
        mList = rootView.findViewById(R.id.countryList);
        // Cancel is wired for every layout here, while Back is wired in setupViews so that a
        // subclass can drop or replace it.
        rootView.findViewById(R.id.btnCancel2).setOnClickListener(this);
        // Runs after rootView is assigned, so an override can rely on it being set.
        setupViews();
        return rootView;
    }

    /** Page-specific wiring of the root: the phone page's Back. */
    protected void setupViews() {
        if (rootView != null) {
            rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each edit reruns fillList with the whole current text, not just the change.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fillList(s.toString());
            }
        });
        // The empty filter lists every country when the page first opens.
        fillList("");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private List<CountryCodeItem> countries() {
        Bundle args = getArguments();
        // A missing bundle, a missing key or a value of another type all fall through to the full
        // list below.
        Object given = args == null ? null : args.getSerializable("supportCountryCodes");
        if (given instanceof List) {
            return (List<CountryCodeItem>) given;
        }
        List<CountryCodeItem> all = new ArrayList<>();
        // This list is rebuilt on every call, and fillList calls this method on every keystroke.
        for (String iso : ZmCountryUtils.getIsoCountryCodes()) {
            // The display name comes from the device's default locale, so both the names and the
            // matches depend on it.
            all.add(new CountryCodeItem(ZmCountryUtils.getCallingCode(iso), iso, new Locale("", iso).getDisplayCountry()));
        }
        return all;
    }

    private void fillList(@NonNull String filter) {
        // Old rows are removed first; without this, each keystroke would append another copy of
        // the list.
        mList.removeAllViews();
        // The filter and each row text are both lower-cased in the default locale. For example, "
        // Fr " becomes "fr" and matches "France (+33)", and "+33" also matches through the code
        // part.
        String f = filter.trim().toLowerCase(Locale.getDefault());
        for (CountryCodeItem item : countries()) {
            String text = item.countryName + " (+" + item.countryCode + ")";
            if (!f.isEmpty() && !text.toLowerCase(Locale.getDefault()).contains(f)) {
                continue;
            }
            TextView row = (TextView) LayoutInflater.from(mList.getContext())
                    .inflate(R.layout.zm_select_country_code_item, mList, false);
            row.setText(text);
            // The lambda captures this iteration's item, so each row hands back its own country.
            row.setOnClickListener(v -> onCountrySelected(item));
            mList.addView(row);
        }
    }

    private void onCountrySelected(@NonNull CountryCodeItem item) {
        Bundle result = new Bundle();
        result.putSerializable("countryCode", item);
        if (getShowsDialog()) {
            setTabletFragmentResult(result);
            dismissDialog();
        } else if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtras(result));
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            dismissDialog();
        } else if (v.getId() == R.id.btnCancel2) {
            onKeyboardClosed();
        }
    }

    /** Clears the search and hides the keyboard. */
    protected void onKeyboardClosed() {
        // Clearing the text fires afterTextChanged, which refills the list unfiltered.
        mSearch.setText("");
        ActivityUtils.hideSoftKeyboard(getActivity(), mSearch, 0);
    }

    /** Closes the page the way it was opened. */
    protected void dismissDialog() {
        finishFragment(true);
    }
}
