/*
 * Gives fragments a view binding inflated from their own type argument. The binding is created in
 * onCreateView, used by the hooks in onViewCreated and dropped in onDestroyView, so it lives
 * exactly as long as the fragment's view.
 */
package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment over a view binding: once its view exists it calls initViewModel, initBinding and
 * loadData in that order. The binding is null before the view exists and after it is destroyed.
 */
public abstract class BaseVbFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching to it; the fragment manager adds the
        // returned root itself.
        binding = ViewBindingUtil.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initBinding();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment, which can outlive its view, keeps no reference to the old view
        // tree; code running after this point must not touch binding.
        binding = null;
    }

    protected void initViewModel() {
    }

    protected abstract void initBinding();

    protected abstract void loadData();
}
