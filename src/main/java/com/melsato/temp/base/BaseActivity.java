package com.melsato.temp.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.melsato.smallutils.ActivityCollector;
import com.melsato.temp.http.DataProvider;
import com.melsato.temp.module.LoadDialog;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.koin.java.KoinJavaComponent;

/**
 * Base of every screen. Written in Java so Kotlin reads the getters both as properties
 * ({@code dataProvider}, {@code provider}, {@code dialog}) and as calls ({@code getDataProvider()}).
 * Binds the Apollo event receivers (@Receive) for the activity's life and registers it in
 * ActivityCollector.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private DataProvider dataProvider;
    private LifecycleProvider<Lifecycle.Event> provider;
    private LoadDialog dialog;
    private ApolloBinder binder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Ready before super.onCreate, so fragments and the subclass can use them at once.
        getProvider();
        getDialog();
        super.onCreate(savedInstanceState);
        ActivityCollector.INSTANCE.addActivity(this);
        binder = Apollo.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        ActivityCollector.INSTANCE.removeActivity(this);
        super.onDestroy();
    }

    public DataProvider getDataProvider() {
        if (dataProvider == null) {
            dataProvider = KoinJavaComponent.get(DataProvider.class);
        }
        return dataProvider;
    }

    /** Lifecycle of this activity for RxLifecycle (used by bindLife). */
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        if (provider == null) {
            provider = AndroidLifecycle.createLifecycleProvider(this);
        }
        return provider;
    }

    /** Loading dialog shared by this activity and its fragments. */
    public LoadDialog getDialog() {
        if (dialog == null) {
            dialog = new LoadDialog(this);
        }
        return dialog;
    }

    public void goActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /** Starts clz with the extra "id" (put even when null). */
    public void goActivity(Class<?> clz, String id) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
