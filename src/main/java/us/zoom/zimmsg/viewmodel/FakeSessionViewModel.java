/*
 * What a placeholder ("fake") chat shows and does: the texts of its hint and two buttons, and
 * what each button does before it calls onDone (which closes the placeholder).
 */
package us.zoom.zimmsg.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;

public interface FakeSessionViewModel {

    @NonNull
    String getTitle(@NonNull Context context);

    @NonNull
    String getHint(@NonNull MessageApp app, @NonNull Context context);

    @NonNull
    String getPositiveButtonText(@NonNull Context context);

    @NonNull
    String getNegativeButtonText(@NonNull Context context);

    void onPositiveClick(@NonNull MessageApp app, @NonNull NavigationContext navContext, @NonNull Context context,
            @NonNull LifecycleOwner owner, @NonNull FragmentActivity activity, FragmentManager fragmentManager,
            @NonNull Function0<Unit> onDone);

    void onNegativeClick(@NonNull MessageApp app, @NonNull Function0<Unit> onDone);

    /** The placeholder is on screen. */
    default void onAttached() {
    }
}
