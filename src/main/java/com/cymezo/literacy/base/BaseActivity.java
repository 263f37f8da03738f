/*
 * A subclass names its ViewModel as the type argument, and createViewModel reads it back by
 * reflection, so the subclass must extend BaseActivity directly with a concrete type. The
 * ViewModel's loadingChange signals drive a single dialog that is built lazily and cannot be
 * cancelled, and the permission check is shared with BaseFragment.
 */
package com.cymezo.literacy.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.cymezo.baselib.base.viewModel.BaseViewModel;
import com.cymezo.literacy.R;

import java.lang.reflect.ParameterizedType;

/**
 * Activity base: sets layoutId(), creates mViewModel for the subclass's VM type, shows a loading
 * dialog while the ViewModel asks for one, then runs initView, initEvent, createObserver, initData.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {

    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_RECORD_AUDIO = 2;

    protected VM mViewModel;
    /**
     * Created on the first showLoading, reused after that, and dismissed in onDestroy.
     */
    private Dialog loadingDialog;

    protected abstract int layoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void createObserver();

    protected void initEvent() {
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Created after setContentView and before the init hooks, so those hooks can use
        // mViewModel. getClass() is the runtime subclass, whose direct superclass carries the VM
        // type.
        mViewModel = createViewModel(this, getClass());
        // Both observers are bound to this activity's lifecycle, so they stop with it.
        mViewModel.getLoadingChange().getShowDialog().observe(this, this::showLoading);
        mViewModel.getLoadingChange().getDismissDialog().observe(this, it -> dismissLoading());
        // The hook order is fixed, so observers exist before initData starts any loading.
        initView(savedInstanceState);
        initEvent();
        createObserver();
        initData();
    }

    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(androidx.lifecycle.ViewModelStoreOwner owner, Class<?> clazz) {
        // the VM type argument of the direct BaseActivity / BaseFragment / BaseDialogFragment superclass
        ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
        // A class whose direct superclass is not parameterized fails the cast above with a
        // ClassCastException, and a type argument that is not a Class fails this cast.
        Class<VM> vmClass = (Class<VM>) type.getActualTypeArguments()[0];
        // ViewModelProvider keeps the instance in the owner's store, so a recreated activity gets
        // the same ViewModel back.
        return new ViewModelProvider(owner).get(vmClass);
    }

    public void showLoading(String msg) {
        // A finishing activity gets no dialog, and the text is dropped.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.common_dialog_loading);
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.titile_tv)).setText(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when there is no dialog or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * type 0: storage, 1: record audio. Returns whether the permissions are granted; when they
     * are not and ask is true, requests them (the answer comes to onRequestPermissionsResult with
     * REQUEST_EXTERNAL_STORAGE / REQUEST_RECORD_AUDIO).
     */
    public boolean verifyStoragePermissions(@Nullable Activity activity, boolean ask, int type) {
        return checkPermissions(activity, ask, type);
    }

    public boolean verifyStoragePermissions(@Nullable Activity activity, boolean ask) {
        return checkPermissions(activity, ask, 0);
    }

    static boolean checkPermissions(@Nullable Activity activity, boolean ask, int type) {
        // A null activity counts as not granted, and nothing is requested.
        if (activity == null) return false;
        // Any type other than 1 falls back to the storage pair, so type 5, for example, checks
        // read and write storage.
        String[] permissions = type == 1
                ? new String[]{Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // The first denied permission ends the loop. With ask set, the whole array is
            // requested at once, including permissions already granted, and false is returned.
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ask) {
                    ActivityCompat.requestPermissions(activity, permissions,
                            type == 1 ? REQUEST_RECORD_AUDIO : REQUEST_EXTERNAL_STORAGE);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away.
        dismissLoading();
        super.onDestroy();
    }
}
