/*
 * Subclasses give the layout and the binding and loading steps. The hooks run from onViewCreated,
 * after onCreateView has made the binding, so every hook can use it.
 */
package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment over a data binding of getLayoutId(): once its view exists it calls initViewModel,
 * initBinding, setActionBar and loadData in that order. The binding is null before the view
 * exists and after it is destroyed.
 */
public abstract class BaseDbFragment<DB extends ViewDataBinding> extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    protected DB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed, even while the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initBinding();
        setActionBar();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the old view be garbage-collected. Any callback that arrives
        // after this point must check binding for null.
        binding = null;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initViewModel() {
    }

    protected abstract void initBinding();

    protected void setActionBar() {
    }

    protected abstract void loadData();
}
