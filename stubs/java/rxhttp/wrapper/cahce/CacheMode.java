// Stand-in for RxHttp (not served): the cache modes the app chooses from.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /**
     * RxHttp defines other modes too.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
