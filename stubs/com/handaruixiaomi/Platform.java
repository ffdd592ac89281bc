// Stand-in for the channel SDK's Platform: keeps the orientation flag and the notifiers through which the other stand-ins answer.
package com.handaruixiaomi;

import com.handaruixiaomi.notifier.*;

public class Platform {

	private static final Platform instance = new Platform();
	private boolean landScape;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static Platform getInstance() { return instance; }

	public void setIsLandScape(boolean landScape) { this.landScape = landScape; }

	/** The stand-in always shows its exit dialog, so KYYSdk.exit hands the exit to the SDK. */
	public boolean isShowExitDialog() { return true; }

	public Platform setInitNotifier(InitNotifier notifier) { initNotifier = notifier; return this; }
	public Platform setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; return this; }
	public Platform setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; return this; }
	public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; return this; }
	public Platform setPayNotifier(PayNotifier notifier) { payNotifier = notifier; return this; }
	public Platform setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; return this; }

	public InitNotifier getInitNotifier() { return initNotifier; }
	public LoginNotifier getLoginNotifier() { return loginNotifier; }
	public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
	public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }
	public PayNotifier getPayNotifier() { return payNotifier; }
	public ExitNotifier getExitNotifier() { return exitNotifier; }
}
