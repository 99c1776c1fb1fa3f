package com.talvenex.tong.utils;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义service
 */

public class PushService extends JCommonService {

}
