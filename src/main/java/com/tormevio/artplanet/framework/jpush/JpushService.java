/*
 * Empty subclass of JPush's JCommonService, giving the SDK a service class in this app.
 */
package com.tormevio.artplanet.framework.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {

}
