/*
 * Gives typed access to R.layout.aftercall_screen_view through the data binding library, exposing
 * two LinearLayout containers as fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding's static bind,
 * all using the same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from the data
 * binding library's handling of this layout and not from a constructor called here.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daily.notes.notepad.todolist.R;

public abstract class AftercallScreenViewBinding extends ViewDataBinding {

    public final LinearLayout linerAddEmail;

    public final LinearLayout linerSendEmail;

    /**
     * Passes the component, root and local field count to ViewDataBinding unchanged, then stores
     * the two container views as given.
     */
    protected AftercallScreenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linerAddEmail, LinearLayout linerSendEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linerAddEmail = linerAddEmail;
        this.linerSendEmail = linerSendEmail;
    }

    @NonNull
    public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AftercallScreenViewBinding>inflateInternal(inflater, R.layout.aftercall_screen_view, root, attachToRoot, component);
    }

    @NonNull
    public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Unlike the three-argument overload, this inflates with no parent and never attaches,
        // because the deprecated overload it calls fixes those values.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AftercallScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AftercallScreenViewBinding>inflateInternal(inflater, R.layout.aftercall_screen_view, null, false, component);
    }

    public static AftercallScreenViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AftercallScreenViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout's id and casts the returned
        // ViewDataBinding to this type.
        return (AftercallScreenViewBinding)bind(component, view, R.layout.aftercall_screen_view);
    }
}
