/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation;

public interface MaxAd {
}
