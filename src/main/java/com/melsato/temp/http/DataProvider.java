package com.melsato.temp.http;

import com.melsato.temp.api.CommonApi;
import com.melsato.temp.api.CommonImpl;
import com.melsato.temp.api.LoginApi;
import com.melsato.temp.api.LoginImpl;
import com.melsato.temp.api.MerchatApi;
import com.melsato.temp.api.MerchatImpl;
import com.melsato.temp.api.OrderApi;
import com.melsato.temp.api.OrderImpl;
import com.melsato.temp.api.ServiceApi;
import com.melsato.temp.api.ServiceImpl;

/**
 * Holds one implementation of each API group. Written in Java with getters so Kotlin can use
 * both {@code dataProvider.login} and {@code getDataProvider().getLogin()}.
 * Created by Koin (httpModule), after Retrofit is registered, because every Impl resolves
 * Retrofit when it is constructed.
 */
public class DataProvider {
    private final LoginApi login = new LoginImpl();
    private final CommonApi com = new CommonImpl();
    private final OrderApi order = new OrderImpl();
    private final ServiceApi service = new ServiceImpl();
    private final MerchatApi merchat = new MerchatImpl();

    public LoginApi getLogin() {
        return login;
    }

    public CommonApi getCom() {
        return com;
    }

    public OrderApi getOrder() {
        return order;
    }

    public ServiceApi getService() {
        return service;
    }

    public MerchatApi getMerchat() {
        return merchat;
    }
}
