/*
 * Static accessors over the default SPUtils store for the cached user name and password, the
 * feature names bought in the last login, and the pay flag. canUse is true only when a feature's
 * enum name is in the stored set, so storing an empty LoginVO revokes every feature.
 */
package com.miverex.wl;

import com.blankj.utilcode.util.SPUtils;
import com.miverex.wl.common.vo.LoginVO;
import com.miverex.wl.constants.FeatureEnum;

/**
 * 账号、登录数据与配置的本地缓存
 */
public class CacheUtils {
    // 配置：是否需要付费，"1" 为需要
    public static final String NEED_PAY = "NEED_PAY";

    public static UserPassword getUserPassword() {
        // Only the user name is read back into UserPassword.
        return new UserPassword(SPUtils.getInstance().getString("USER_NAME"));
    }

    public static void setUserNamePassword(String userName, String password) {
        SPUtils.getInstance().put("USER_NAME", userName);
        SPUtils.getInstance().put("PASSWORD", password);
    }

    public static void setLoginData(LoginVO loginVO) {
        SPUtils.getInstance().put("LOGIN_FEATURES", loginVO.getFeatures());
    }

    // 未加载配置时按需要付费处理；配置值不是数字时抛出 NumberFormatException
    public static boolean isNeedPay() {
        return Integer.parseInt(SPUtils.getInstance().getString(NEED_PAY, "1")) == 1;
    }

    public static boolean canUse(FeatureEnum feature) {
        // E.g. after storing a LoginVO holding "MAP_VR", canUse(MAP_VR) is true, and it is false
        // again once an empty LoginVO is stored.
        return SPUtils.getInstance().getStringSet("LOGIN_FEATURES").contains(feature.name());
    }

    public static class UserPassword {
        private final String userName;

        UserPassword(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
