/*
 * Application subclass that, after base setup, marks Const.APP as the Android_AcrStore terminal.
 */
package com.ixradex;

import com.ixradex.model.enums.TerminalSource;

public class AccessoryApplication extends ExiuApplication {
	
    @Override
    public void onCreate() {
        super.onCreate();
        Const.APP = TerminalSource.Android_AcrStore;
    }

}
