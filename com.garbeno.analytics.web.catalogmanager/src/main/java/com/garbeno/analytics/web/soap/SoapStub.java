package com.garbeno.analytics.web.soap;

import java.lang.reflect.Array;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * What the ports' Axis stubs share: the services' namespace, the type mappings of the beans and enumerations,
 * and one document/literal (wrapped) call per operation. Every bean is mapped to the type of its class's simple
 * name in the namespace; an array parameter or result is sent as repeated elements of its item type (none: an
 * empty array).
 */
abstract class SoapStub extends org.apache.axis.client.Stub {
	static final String NS = "com.garbeno.analytics.web/soap/v5";

	/**
	 * Every bean class sent or received must be listed here, or its calls have no mapping for it;
	 * each is named after its simple name in NS.
	 */
	private static final Class<?>[] BEANS = {AccessControlToken.class, Account.class, AccountsFilter.class, ACL.class,
		AuthResult.class, CatalogObject.class, ErrorInfo.class, GetSubItemsFilter.class, GetSubItemsParams.class,
		ItemInfo.class, NameValuePair.class, ReportParams.class, ReportRef.class, SAWLocale.class,
		SAWSessionParameters.class, UpdateACLParams.class, UpdateCatalogItemACLParams.class};

	SoapStub(URL endpoint, org.apache.axis.client.Service service) {
		cachedEndpoint = endpoint;
		this.service = service;
	}

	/**
	 * Arrays map to their item type, to match repeated elements; e.g. String[] gives xsd:string,
	 * and Account[] gives {NS}Account.
	 */
	static QName type(Class<?> c) {
		if (c.isArray())
			return type(c.getComponentType());
		if (c == String.class)
			return XMLType.XSD_STRING;
		if (c == Boolean.class || c == boolean.class)
			return XMLType.XSD_BOOLEAN;
		if (c == Integer.class || c == int.class)
			return XMLType.XSD_INT;
		// Any other class, enums included, takes its simple name in NS, so two classes with the
		// same simple name would get the same type.
		return new QName(NS, c.getSimpleName());
	}

	/**
	 * Calls {@code operation} with the parameters given as name, value, name, value, ... (a null value is left
	 * out) and returns its result as a {@code result} (null: none).
	 */
	protected Object invoke(String operation, Class<?> result, Object... namesAndValues) throws RemoteException {
		Call call;
		try {
			call = _createCall();
		} catch (ServiceException e) {
			throw new AxisFault("Failure trying to get the Call object", e);
		}
		call.setTargetEndpointAddress(cachedEndpoint);
		call.setUseSOAPAction(true);
		call.setSOAPActionURI(NS + "/" + operation);
		// No SOAP encoding and no xsi:type attributes, as literal use expects.
		call.setEncodingStyle(null);
		call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		call.setOperationStyle(Style.WRAPPED);
		call.setOperationUse(Use.LITERAL);
		// Mappings are registered on every new Call, so each operation can send and read every
		// bean and enum.
		for (Class<?> c : BEANS)
			call.registerTypeMapping(c, type(c), new BeanSerializerFactory(c, type(c)), new BeanDeserializerFactory(c, type(c)));
		for (Class<?> c : new Class<?>[] {ErrorDetailsLevel.class, ItemInfoType.class, UpdateACLMode.class})
			call.registerTypeMapping(c, type(c), new EnumSerializerFactory(c, type(c)), new EnumDeserializerFactory(c, type(c)));
		call.setOperationName(new QName(NS, operation));
		List<Object> values = new ArrayList<Object>();
		// Pairs are read two at a time, so namesAndValues must have even length; a null value
		// skips both the parameter and its value, keeping the two aligned.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			Object value = namesAndValues[i + 1];
			if (value != null) {
				// The declared type comes from the value's runtime class; e.g. an int argument,
				// boxed to Integer, gives xsd:int.
				call.addParameter(new QName(NS, (String) namesAndValues[i]), type(value.getClass()), value.getClass(), ParameterMode.IN);
				values.add(value);
			}
		}
		if (result == null)
			call.setReturnType(XMLType.AXIS_VOID);
		else
			call.setReturnType(type(result), result);
		Object r = call.invoke(values.toArray());
		// A missing array result becomes an empty array of the item type, so callers can cast and
		// iterate without a null check.
		return r == null && result != null && result.isArray() ? Array.newInstance(result.getComponentType(), 0) : r;
	}
}
