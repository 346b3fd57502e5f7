/*
 * Subclasses supply the layout and the binding and loading steps; the view model and action bar
 * hooks are optional. Because the content view is set before any hook runs, every hook can use the
 * binding.
 */
package com.dravelio.frame.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * An activity over a data binding of getLayoutId(): it sets the binding as content, then calls
 * initViewModel, initBinding, setActionBar and loadData in that order.
 */
public abstract class BaseDbActivity<DB extends ViewDataBinding> extends AppCompatActivity {
    protected DB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: the later hooks read binding, which is null until this step.
        initContentView();
        initViewModel();
        initBinding();
        setActionBar();
        loadData();
    }

    protected void initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // With the activity as lifecycle owner, LiveData bound in the layout updates only while
        // the activity is at least started.
        binding.setLifecycleOwner(this);
    }

    protected ViewModelProvider getViewModelProvider() {
        // Each call makes a new provider scoped to this activity, yet repeat calls return the same
        // view model instances, and those survive configuration changes.
        return new ViewModelProvider(this);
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
