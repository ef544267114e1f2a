/*
 * Checks two parts of the ARM driver service model. The first test fills each DlgData class
 * reflectively with distinct values and packs it with the matching ArmDriverServiceTypeConv
 * method. It then feeds the packed value to a GenericRPCService as an invocation and replies to
 * the resulting notification, expecting exactly that value in the captured reply. The second test
 * builds SWO observables on a DlgDataSwoConfig and checks that the derived clock, sample rate and
 * enablement follow later changes to the data.
 */
package com.sellazo.ide.debugger.driver.arm;

import static com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.rpcInvokeExt;
import static com.sellazo.ide.debugger.driver.arm.observable.SwoConfigObservables.*;
import static org.junit.Assert.assertEquals;

import java.util.*;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.ecore.*;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.*;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;

/** Dialog data that a driver callback brings, packed into the dialog's reply; what the SWO dialog shows. */
@RunWith(PlatformTestRunner.class)
public class ArmDriverServiceTest {

	/**
	 * Shared by all fill calls in a test, so every attribute of every object gets a value no other
	 * attribute has.
	 */
	private int n;

	@SuppressWarnings("unchecked")
	private EObject fill(EClass c) { // a value of its own in each attribute, an element in each list
		EObject o = ArmDriverServiceFactory.eINSTANCE.create(c);
		for (EStructuralFeature f : c.getEStructuralFeatures()) {
			Class<?> t = f.getEType().getInstanceClass();
			if (f.isMany()) {
				((List<EObject>) o.eGet(f)).add(fill(((EReference) f).getEReferenceType()));
			} else {
				o.eSet(f, t == int.class ? Integer.valueOf(++n) : t == boolean.class ? ++n % 2 == 0 : "s" + ++n);
			}
		}
		return o;
	}

	@Test
	public void dialogDataReturnsInTheReply() throws Exception {
		List<Value> replies = new ArrayList<>();
		// Overrides reply to record the packed data instead of sending it.
		GenericRPCService rpc = new GenericRPCService(null, null) {
			public void reply(RPCNotification note, Value data, String message) {
				replies.add(data);
			}
		};
		ArmDriverService service = ArmDriverServiceFactory.eINSTANCE.createArmDriverService();
		service.connect(null);
		service.setRpcService(rpc);
		for (EClassifier c : ArmDriverServicePackage.eINSTANCE.getEClassifiers()) {
			if (c.getName().startsWith("DlgData")) {
				// The pack method name is built from the class name, so a DlgData class with no
				// packValue_ method fails the test with NoSuchMethodException.
				Value data = (Value) ArmDriverServiceTypeConv.class.getMethod("packValue_" + c.getName(), c.getInstanceClass())
						.invoke(null, fill((EClass) c));
				Value name = Value.newBuilder().setStringValue(c.getName()).build();
				rpc.handleServiceCommand(null, DebugCommand.newBuilder().setExtension(rpcInvokeExt, InvokeMethod.newBuilder()
						.setRpcExtension(RPCInvokeMethod.newBuilder().addAllArgs(List.of(Value.newBuilder().setStringValue("send").build(),
								name, name, Value.newBuilder().setBoolValue(true).build(), Value.getDefaultInstance(), data))).build()).build());
				// Replying to the notification must send the packed data back through the
				// overridden reply.
				service.getNotification().reply(true);

				assertEquals(List.of(data), replies);
				// Emptied so that each class is checked against exactly its own single reply.
				replies.clear();
			}
		}
	}

	@Test
	public void swoObservablesFollowTheDialogData() {
		Realm.runWithDefault(new Realm() { public boolean isCurrent() { return true; } }, () -> {
			DlgDataSwoConfig d = ArmDriverServiceFactory.eINSTANCE.createDlgDataSwoConfig();
			d.setSwoClockBaseFreq(48000000);
			d.setSwoClockMaxDiv(1000);
			d.setCpuClock(72000000);
			d.setSwoClockWanted(2000000);
			// The observables are created before the data changes below and must report the new
			// values, so they track the dialog data rather than copy it.
			IObservableValue clock = observeActualSWOClock(d), editable = observeSwoWantedClockEnablement(d);
			IObservableList rates = observePCSampleRates(d);

			assertEquals(2000000, clock.getValue()); // 48 MHz / 24 = 72 MHz / 36
			assertEquals(4394, ((SampleRateData) rates.get(0)).samplesPerSec); // 72 MHz / (1024 * 16)
			// Override is still at its model default here, and the wanted clock field is expected
			// to stay disabled until it is set.
			assertEquals(false, editable.getValue());

			d.setCpuClock(100000000);
			d.setSwoClockWanted(6000000);
			d.setOverrideDefaultClockSettings(true);

			assertEquals(5263157, clock.getValue()); // 48 MHz / 9 ~ 100 MHz / 19 (1.3%) beats 48 MHz / 8 ~ 100 MHz / 17 (2%)
			assertEquals(true, editable.getValue());
		});
	}
}
