package com.tormevio.artplanet.constant.rxevent;

/**
 * 会员购买成功后，刷新状态事件
 */
public class OnRefreshVipBuyEvent {
}
