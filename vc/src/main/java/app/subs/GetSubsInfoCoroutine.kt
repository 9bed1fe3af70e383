package app.subs

/**
 * Body of SubsMgr.getSubsInfo: returns the server response of `subsApi.getSubscriptionSkus()`.
 */
suspend fun getSubsInfoCoroutine(subsMgr: SubsMgr) = subsMgr.subsApi.getSubscriptionSkus()
