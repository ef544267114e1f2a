/*
 * Stand-in for CDT's IExpressions (org.eclipse.cdt.dsf.debug.service): the expressions service
 * (create and evaluate expressions in a context, their sub-expressions, data, address and
 * writing).
 */
package org.eclipse.cdt.dsf.debug.service;

import java.util.Map;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;

public interface IExpressions extends IFormattedValues {

	interface IExpressionDMContext extends IFormattedDataDMContext {
		String getExpression();
	}

	interface IExpressionDMData {

		enum BasicType {
			basic, pointer, array, composite, enumeration, function, unknown
		}

		String getName();

		BasicType getBasicType();

		String getTypeName();

		String getTypeId();

		String getEncoding();

		Map<String, Integer> getEnumerations();

		IRegisters.IRegisterDMContext getRegister();
	}

	interface IExpressionDMAddress {
		IAddress getAddress();

		int getSize();
	}

	interface IExpressionChangedDMEvent extends IDMEvent<IExpressionDMContext> {
	}

	IExpressionDMContext createExpression(IDMContext ctx, String expression);

	void getBaseExpressions(IExpressionDMContext exprContext, DataRequestMonitor<IExpressionDMContext[]> rm);

	void getExpressionData(IExpressionDMContext dmc, DataRequestMonitor<IExpressionDMData> rm);

	void getExpressionAddressData(IExpressionDMContext dmc, DataRequestMonitor<IExpressionDMAddress> rm);

	void getSubExpressions(IExpressionDMContext exprCtx, DataRequestMonitor<IExpressionDMContext[]> rm);

	void getSubExpressions(IExpressionDMContext exprCtx, int startIndex, int length,
			DataRequestMonitor<IExpressionDMContext[]> rm);

	void getSubExpressionCount(IExpressionDMContext exprCtx, DataRequestMonitor<Integer> rm);

	void canWriteExpression(IExpressionDMContext exprCtx, DataRequestMonitor<Boolean> rm);

	void writeExpression(IExpressionDMContext exprCtx, String expression, String formatId, RequestMonitor rm);
}
