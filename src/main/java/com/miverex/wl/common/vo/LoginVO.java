/*
 * Login result holding a mutable set of feature names; callers add to the returned set directly.
 */
package com.miverex.wl.common.vo;

import java.util.HashSet;
import java.util.Set;

public class LoginVO {
    // 已购买的功能（FeatureEnum 的名称）
    private final Set<String> features = new HashSet<>();

    public Set<String> getFeatures() {
        return features;
    }
}
