/*
 * Provider of ISubscriptionQualifyService: the bridge's services table registers it at
 * /zsignin/service/subscriptionQuaily, and SubscriptionQualifyProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.module.api.sign.ISubscriptionQualifyService;

public class SubscriptionQualifyProvider implements ISubscriptionQualifyService {
}
