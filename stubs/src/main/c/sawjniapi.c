/*
 * Stand-in for the BI server's native catalog library (sawjniapi3r / sawjniapi3d): the natives of
 * JNIConnection. Each one hands its arguments, unchanged, to the static method of the same name and
 * signature in com.garbeno.analytics.stubs.jni.NativeCatalog, which does the work on the catalog folder
 * with the stand-in catalog store; a Java exception it throws (CMException) reaches the caller as is.
 */
#include <jni.h>

#define GLUE "com/garbeno/analytics/stubs/jni/NativeCatalog"

static jclass glue(JNIEnv *env)
{
	static jclass cls = NULL;
	if (cls == NULL) {
		jclass local = (*env)->FindClass(env, GLUE);
		if (local == NULL)
			return NULL;
		cls = (*env)->NewGlobalRef(env, local);
	}
	return cls;
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
	jclass cls = glue(env);
	return cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig);
}

/* call the glue method of the same name with the native's arguments, return its result */
#define CALL(kind, type, name, sig) \
	jmethodID m = method(env, name, sig); \
	return m == NULL ? (type) 0 : (type) (*env)->CallStatic##kind##MethodA(env, glue(env), m, args)
#define CALL_VOID(name, sig) \
	jmethodID m = method(env, name, sig); \
	if (m != NULL) \
		(*env)->CallStaticVoidMethodA(env, glue(env), m, args)

/* finds the glue class once, through JNIConnection's class loader (a missing one fails the load here) */
JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_initIDs(JNIEnv *env, jclass cls)
{
	glue(env);
}

JNIEXPORT jboolean JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_connect(JNIEnv *env, jobject self, jstring sServerInfo)
{
	jvalue args[] = { {.l = sServerInfo} };
	CALL(Boolean, jboolean, "connect", "(Ljava/lang/String;)Z");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_deleteItem(JNIEnv *env, jobject self, jstring sSourcePath, jstring sName)
{
	jvalue args[] = { {.l = sSourcePath}, {.l = sName} };
	CALL_VOID("deleteItem", "(Ljava/lang/String;Ljava/lang/String;)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_removeFolder(JNIEnv *env, jobject self, jstring sPath, jstring sName, jboolean bRecursive)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.z = bRecursive} };
	CALL_VOID("removeFolder", "(Ljava/lang/String;Ljava/lang/String;Z)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_createFolder(JNIEnv *env, jobject self, jstring sPath, jstring sName, jboolean bRecursive)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.z = bRecursive} };
	CALL_VOID("createFolder", "(Ljava/lang/String;Ljava/lang/String;Z)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_createLink(JNIEnv *env, jobject self, jstring sFolderPath, jstring sName, jstring sTargetPath, jboolean bOverwrite)
{
	jvalue args[] = { {.l = sFolderPath}, {.l = sName}, {.l = sTargetPath}, {.z = bOverwrite} };
	CALL_VOID("createLink", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_moveItem(JNIEnv *env, jobject self, jstring sSource, jstring sName, jstring sTarget, jint iFlags)
{
	jvalue args[] = { {.l = sSource}, {.l = sName}, {.l = sTarget}, {.i = iFlags} };
	CALL_VOID("moveItem", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_copyItem(JNIEnv *env, jobject self, jstring sSource, jstring sName, jstring sTarget, jint iFlags)
{
	jvalue args[] = { {.l = sSource}, {.l = sName}, {.l = sTarget}, {.i = iFlags} };
	CALL_VOID("copyItem", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V");
}

JNIEXPORT jstring JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_copyItem2(JNIEnv *env, jobject self, jstring sPath, jobjectArray sName, jboolean bRecursive, jboolean bConvert, jboolean bSIK)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.z = bRecursive}, {.z = bConvert}, {.z = bSIK} };
	CALL(Object, jstring, "copyItem2", "(Ljava/lang/String;[Ljava/lang/String;ZZZ)Ljava/lang/String;");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_pasteItem2(JNIEnv *env, jobject self, jstring sSource, jstring sName, jstring sTarget, jint iFlags, jint iPasteMode)
{
	jvalue args[] = { {.l = sSource}, {.l = sName}, {.l = sTarget}, {.i = iFlags}, {.i = iPasteMode} };
	CALL_VOID("pasteItem2", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;II)V");
}

JNIEXPORT jobjectArray JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getSubItems(JNIEnv *env, jobject self, jstring sPath, jstring sType, jstring sCaptionPattern, jboolean bNoCache, jobject tParams)
{
	jvalue args[] = { {.l = sPath}, {.l = sType}, {.l = sCaptionPattern}, {.z = bNoCache}, {.l = tParams} };
	CALL(Object, jobjectArray, "getSubItems", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLcom/garbeno/analytics/web/catalogmanager/catalog/GetSubItemsParams;)[Lcom/garbeno/analytics/web/catalogmanager/catalog/ItemInfo;");
}

JNIEXPORT jobject JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getItemInfo(JNIEnv *env, jobject self, jstring sPath, jstring sName, jboolean bNoCache)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.z = bNoCache} };
	CALL(Object, jobject, "getItemInfo", "(Ljava/lang/String;Ljava/lang/String;Z)Lcom/garbeno/analytics/web/catalogmanager/catalog/ItemInfo;");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_setItemProperties(JNIEnv *env, jobject self, jstring sPath, jobjectArray sNames, jobjectArray sValues, jobjectArray sNamespaces, jboolean bRecurse)
{
	jvalue args[] = { {.l = sPath}, {.l = sNames}, {.l = sValues}, {.l = sNamespaces}, {.z = bRecurse} };
	CALL_VOID("setItemProperties", "(Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;Z)V");
}

JNIEXPORT jobject JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_readObject(JNIEnv *env, jobject self, jstring sName, jstring sTimeStamp)
{
	jvalue args[] = { {.l = sName}, {.l = sTimeStamp} };
	CALL(Object, jobject, "readObject", "(Ljava/lang/String;Ljava/lang/String;)Lcom/garbeno/analytics/web/catalogmanager/catalog/CatalogObject;");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_writeObject(JNIEnv *env, jobject self, jstring sName, jobject tObject, jstring sPassword, jboolean bForce, jboolean bCheckingOut)
{
	jvalue args[] = { {.l = sName}, {.l = tObject}, {.l = sPassword}, {.z = bForce}, {.z = bCheckingOut} };
	CALL_VOID("writeObject", "(Ljava/lang/String;Lcom/garbeno/analytics/web/catalogmanager/catalog/CatalogObject;Ljava/lang/String;ZZ)V");
}

JNIEXPORT jobjectArray JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_writeObjects(JNIEnv *env, jobject self, jstring sTarget, jobjectArray aObjects, jboolean bOverwrite, jstring sPassword)
{
	jvalue args[] = { {.l = sTarget}, {.l = aObjects}, {.z = bOverwrite}, {.l = sPassword} };
	CALL(Object, jobjectArray, "writeObjects", "(Ljava/lang/String;[Lcom/garbeno/analytics/web/catalogmanager/catalog/CatalogObject;ZLjava/lang/String;)[Lcom/garbeno/analytics/web/catalogmanager/catalog/ErrorInfo;");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_updateCatalogItemACL(JNIEnv *env, jobject self, jstring sPath, jstring sName, jobject tACL, jobject tParams)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.l = tACL}, {.l = tParams} };
	CALL_VOID("updateCatalogItemACL", "(Ljava/lang/String;Ljava/lang/String;Lcom/garbeno/analytics/web/catalogmanager/catalog/ACL;Lcom/garbeno/analytics/web/catalogmanager/catalog/UpdateCatalogItemACLParams;)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_setOwnership(JNIEnv *env, jobject self, jstring sPath, jobjectArray sNames, jstring sOwner, jboolean bRecurse)
{
	jvalue args[] = { {.l = sPath}, {.l = sNames}, {.l = sOwner}, {.z = bRecurse} };
	CALL_VOID("setOwnership", "(Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;Z)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_setItemAttributes(JNIEnv *env, jobject self, jstring sPath, jobjectArray sNames, jint iAttrValue, jint iAttrMask, jboolean bRecurse)
{
	jvalue args[] = { {.l = sPath}, {.l = sNames}, {.i = iAttrValue}, {.i = iAttrMask}, {.z = bRecurse} };
	CALL_VOID("setItemAttributes", "(Ljava/lang/String;[Ljava/lang/String;IIZ)V");
}

JNIEXPORT jobjectArray JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getAccounts(JNIEnv *env, jobject self, jstring sPath, jboolean bSkipDeletedAccounts, jboolean bNoCache)
{
	jvalue args[] = { {.l = sPath}, {.z = bSkipDeletedAccounts}, {.z = bNoCache} };
	CALL(Object, jobjectArray, "getAccounts", "(Ljava/lang/String;ZZ)[Lcom/garbeno/analytics/web/catalogmanager/catalog/Account;");
}

JNIEXPORT jint JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getPermissions(JNIEnv *env, jobject self, jstring sPath, jobject tACL, jobject tAccount)
{
	jvalue args[] = { {.l = sPath}, {.l = tACL}, {.l = tAccount} };
	CALL(Int, jint, "getPermissions", "(Ljava/lang/String;Lcom/garbeno/analytics/web/catalogmanager/catalog/ACL;Lcom/garbeno/analytics/web/catalogmanager/catalog/Account;)I");
}

JNIEXPORT jobject JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getPrivilege(JNIEnv *env, jobject self, jstring sPath, jstring sName)
{
	jvalue args[] = { {.l = sPath}, {.l = sName} };
	CALL(Object, jobject, "getPrivilege", "(Ljava/lang/String;Ljava/lang/String;)Lcom/garbeno/analytics/web/catalogmanager/catalog/ACL;");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_updatePrivilege(JNIEnv *env, jobject self, jstring sPath, jstring sName, jobject tACL, jobject tParams)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.l = tACL}, {.l = tParams} };
	CALL_VOID("updatePrivilege", "(Ljava/lang/String;Ljava/lang/String;Lcom/garbeno/analytics/web/catalogmanager/catalog/ACL;Lcom/garbeno/analytics/web/catalogmanager/catalog/UpdateACLParams;)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_renameAccount(JNIEnv *env, jobject self, jstring sPath, jstring sName, jstring sNewName)
{
	jvalue args[] = { {.l = sPath}, {.l = sName}, {.l = sNewName} };
	CALL_VOID("renameAccount", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_forgetAccount(JNIEnv *env, jobject self, jstring sPath, jobject tAccount, jint iType)
{
	jvalue args[] = { {.l = sPath}, {.l = tAccount}, {.i = iType} };
	CALL_VOID("forgetAccount", "(Ljava/lang/String;Lcom/garbeno/analytics/web/catalogmanager/catalog/Account;I)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_createAccount(JNIEnv *env, jobject self, jstring sPath, jobject tAccount)
{
	jvalue args[] = { {.l = sPath}, {.l = tAccount} };
	CALL_VOID("createAccount", "(Ljava/lang/String;Lcom/garbeno/analytics/web/catalogmanager/catalog/Account;)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_joinGroup(JNIEnv *env, jobject self, jstring sPath, jstring sPrincipalName, jobjectArray sNamesToJoin)
{
	jvalue args[] = { {.l = sPath}, {.l = sPrincipalName}, {.l = sNamesToJoin} };
	CALL_VOID("joinGroup", "(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;)V");
}

JNIEXPORT void JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_leaveGroup(JNIEnv *env, jobject self, jstring sPath, jstring sPrincipalName, jobjectArray sNamesToLeave)
{
	jvalue args[] = { {.l = sPath}, {.l = sPrincipalName}, {.l = sNamesToLeave} };
	CALL_VOID("leaveGroup", "(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;)V");
}

JNIEXPORT jobjectArray JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getGroups(JNIEnv *env, jobject self, jstring sPath, jstring sPrincipalName)
{
	jvalue args[] = { {.l = sPath}, {.l = sPrincipalName} };
	CALL(Object, jobjectArray, "getGroups", "(Ljava/lang/String;Ljava/lang/String;)[Lcom/garbeno/analytics/web/catalogmanager/catalog/Account;");
}

JNIEXPORT jobjectArray JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_getMembers(JNIEnv *env, jobject self, jstring sPath, jstring sCaption)
{
	jvalue args[] = { {.l = sPath}, {.l = sCaption} };
	CALL(Object, jobjectArray, "getMembers", "(Ljava/lang/String;Ljava/lang/String;)[Lcom/garbeno/analytics/web/catalogmanager/catalog/Account;");
}

JNIEXPORT jboolean JNICALL Java_com_garbeno_analytics_web_catalogmanager_JNIConnection_isMember(JNIEnv *env, jobject self, jstring sPath, jstring sCaption, jstring sGroup)
{
	jvalue args[] = { {.l = sPath}, {.l = sCaption}, {.l = sGroup} };
	CALL(Boolean, jboolean, "isMember", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
}
