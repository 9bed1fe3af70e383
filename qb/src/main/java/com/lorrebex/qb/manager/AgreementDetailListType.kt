/*
 * Gson type token keeping List<AgreementDetail>'s element type despite erasure.
 */
package com.lorrebex.qb.manager

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.net.AgreementDetail

class AgreementDetailListType : TypeToken<List<AgreementDetail>>()
