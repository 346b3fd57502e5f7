/*
 * Gives activities a view binding inflated from their own type argument. It also runs a fixed
 * start-up sequence of hooks from onCreate, so subclasses only fill in the hooks and read the
 * binding field once setContentView has run.
 */
package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * An activity over a view binding: it inflates the binding its subclass names, then calls
 * initViewModel, initBinding, setActionBar and loadData in that order.
 */
public abstract class BaseVbActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses opt in by overriding isStatusBarTranslucent; the flag is added before the
        // content view is set.
        if (isStatusBarTranslucent()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Inflated with no parent, because the activity's content frame receives the root only
        // through setContentView below.
        binding = ViewBindingUtil.inflate(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // The hooks run only after setContentView, so each of them can read binding; initViewModel
        // comes first so initBinding can use view models it created.
        initViewModel();
        initBinding();
        setActionBar();
        loadData();
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    protected ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this);
    }

    protected void initViewModel() {
    }

    protected abstract void initBinding();

    protected void setActionBar() {
    }

    protected abstract void loadData();
}
