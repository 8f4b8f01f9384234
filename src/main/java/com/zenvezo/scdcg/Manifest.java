package com.zenvezo.scdcg;

/**
 * 统一管理应用中使用的权限相关常量类
 */
public final class Manifest {

    /**
     * 应用申明的权限
     */
    public static final class permission {
        /**
         * 自定义权限，防止其它应用未经授权接收发送的广播信息。
         */
        public static final String TT_PANGOLIN = "com.zenvezo.gldtw.openadsdk.permission.TT_PANGOLIN";
    }
}
