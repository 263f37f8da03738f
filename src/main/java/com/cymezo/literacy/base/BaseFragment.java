/*
 * Mirrors BaseActivity for fragments but draws no dialog of its own. Loading signals are forwarded
 * to the host activity, which must be a BaseActivity for anything to appear. The permission
 * helpers reuse BaseActivity.checkPermissions with the activity passed in.
 */
package com.cymezo.literacy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cymezo.baselib.base.viewModel.BaseViewModel;

/**
 * Fragment base: inflates layoutId(), creates mViewModel for the subclass's VM type, shows the
 * host activity's loading dialog while the ViewModel asks for one, then runs initView,
 * createObserver, initData.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    protected VM mViewModel;
    protected AppCompatActivity mActivity;

    protected abstract int layoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    protected abstract void createObserver();

    public VM getMViewModel() {
        return mViewModel;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws when the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the store owner, so each fragment gets its own ViewModel, which is kept
        // across configuration changes.
        mViewModel = BaseActivity.createViewModel(this, getClass());
        // The observers use the view lifecycle, so they are removed with the view and added again
        // each time onViewCreated runs.
        mViewModel.getLoadingChange().getShowDialog().observe(getViewLifecycleOwner(), this::showLoading);
        mViewModel.getLoadingChange().getDismissDialog().observe(getViewLifecycleOwner(), it -> dismissLoading());
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    public void showLoading(String msg) {
        // When the host is any other type, loading requests are silently dropped.
        if (mActivity instanceof BaseActivity) ((BaseActivity<?>) mActivity).showLoading(msg);
    }

    public void dismissLoading() {
        if (mActivity instanceof BaseActivity) ((BaseActivity<?>) mActivity).dismissLoading();
    }

    /** See BaseActivity.verifyStoragePermissions; the answer goes to the host activity. */
    public boolean verifyStoragePermissions(@Nullable Activity activity, boolean ask, int type) {
        return BaseActivity.checkPermissions(activity, ask, type);
    }

    public boolean verifyStoragePermissions(@Nullable Activity activity, boolean ask) {
        return BaseActivity.checkPermissions(activity, ask, 0);
    }
}
