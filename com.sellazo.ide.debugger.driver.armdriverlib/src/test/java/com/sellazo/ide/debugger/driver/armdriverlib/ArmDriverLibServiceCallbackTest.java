/*
 * Builds each vector catch dialog data class with every feature filled, packs it with the type
 * converter, and feeds it to a GenericRPCService as a "send" invocation. After the service's
 * notification is answered with OK, the overridden reply must have received exactly that packed
 * value, once per type.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

import static com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.rpcInvokeExt;
import static org.junit.Assert.assertEquals;

import java.util.*;

import org.eclipse.emf.ecore.*;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.*;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;

/** Dialog data that a driver callback brings is packed into the dialog's reply as it came. */
@RunWith(PlatformTestRunner.class)
public class ArmDriverLibServiceCallbackTest {

	/**
	 * Shared across fill calls, so successive attributes get true, true, false in turn.
	 */
	private int n;

	private EObject fill(EClass c) { // a value of its own in each attribute
		EObject o = ArmDriverLibServiceFactory.eINSTANCE.create(c);
		for (EStructuralFeature f : c.getEStructuralFeatures()) {
			// With n at 0 the first three attributes get true (1), true (2) and false (3); a
			// reference gets a freshly filled object of its referenced class.
			o.eSet(f, f instanceof EReference ? fill(((EReference) f).getEReferenceType()) : ++n % 3 != 0);
		}
		return o;
	}

	@Test
	public void dialogDataReturnsInTheReply() throws Exception {
		List<Value> replies = new ArrayList<>();
		// Overrides reply so the reply data is recorded instead of being sent over RPC.
		GenericRPCService rpc = new GenericRPCService(null, null) {
			public void reply(RPCNotification note, Value data, String message) {
				replies.add(data);
			}
		};
		ArmDriverLibService service = ArmDriverLibServiceFactory.eINSTANCE.createArmDriverLibService();
		service.connect(null);
		service.setRpcService(rpc);
		for (String type : List.of("TdlVectorCatchDlgData", "TdlVectorCatchCtxMDlgData")) {
			EClass c = (EClass) ArmDriverLibServicePackage.eINSTANCE.getEClassifier(type);
			// The expected reply is produced by the converter's own packValue_ method for the
			// type, called by reflection.
			Value data = (Value) ArmDriverLibServiceTypeConv.class.getMethod("packValue_" + type, c.getInstanceClass()).invoke(null, fill(c));
			Value name = Value.newBuilder().setStringValue(type).build();
			rpc.handleServiceCommand(null, DebugCommand.newBuilder().setExtension(rpcInvokeExt, InvokeMethod.newBuilder()
					.setRpcExtension(RPCInvokeMethod.newBuilder().addAllArgs(List.of(Value.newBuilder().setStringValue("send").build(),
							name, name, Value.newBuilder().setBoolValue(true).build(), Value.getDefaultInstance(), data))).build()).build());
			// Replies OK to the notification the service raised for this command.
			service.getNotification().reply(true);

			assertEquals(List.of(data), replies);
			replies.clear();
		}
	}
}
