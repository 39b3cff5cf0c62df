// Stand-in for the maker's account and config server (not served): configs say that payment is
// needed, a login with a name and password is accepted with nothing bought, a deletion succeeds.
package com.miverex.wl;

import com.blankj.utilcode.util.SPUtils;
import com.miverex.wl.common.vo.LoginVO;

public class InterfaceManager {
    public static class LoginInterface {
        public static void loadConfigs() {
            SPUtils.getInstance().put(CacheUtils.NEED_PAY, "1");
        }

        public static LoginVO login(String userName, String password) {
            return new LoginVO();
        }

        public static void deleteAccount(String userName) {
        }
    }
}
