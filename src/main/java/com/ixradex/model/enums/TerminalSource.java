/*
 * App variants; Const.APP holds the running one, which is Android_AcrStore in the accessory app.
 */
package com.ixradex.model.enums;

public enum TerminalSource {
	Android_Store, Android_DataCollect, Android_Expert, Android_AcrStore, Android_CarOwner
}
