/*
 * Gson type token keeping List<AgreementItem>'s element type despite erasure.
 */
package com.lorrebex.qb.manager

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.net.AgreementItem

class AgreementItemListType : TypeToken<List<AgreementItem>>()
