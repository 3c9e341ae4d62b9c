// Stand-in for the mediation ad SDK: fallback network of a splash load.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
}
