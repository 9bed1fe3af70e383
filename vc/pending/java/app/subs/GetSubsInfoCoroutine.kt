package app.subs

/**
 * Body of SubsMgr.getSubsInfo: returns the server response of `subsApi.subscriptionSkus()`.
 */
suspend fun getSubsInfoCoroutine(subsMgr: SubsMgr) = subsMgr.subsApi.subscriptionSkus()
