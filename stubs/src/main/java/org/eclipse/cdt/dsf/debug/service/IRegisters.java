/*
 * Stand-in for CDT's IRegisters (org.eclipse.cdt.dsf.debug.service): the registers service
 * (register groups, registers and their bit fields, reading and writing them) and its events.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;

public interface IRegisters extends IFormattedValues {

	interface IRegisterGroupDMContext extends IFormattedDataDMContext {
	}

	interface IRegisterGroupDMData {
		String getName();

		String getDescription();
	}

	interface IRegisterDMContext extends IFormattedDataDMContext {
	}

	interface IRegisterDMData {
		String getName();

		String getDescription();

		boolean isReadable();

		boolean isReadOnce();

		boolean isWriteable();

		boolean isWriteOnce();

		boolean hasSideEffects();

		boolean isVolatile();

		boolean isFloat();
	}

	interface IBitFieldDMContext extends IFormattedDataDMContext {
	}

	/** A run of bits within a bit field. */
	interface IBitGroup {
	}

	/** A named value of a bit field. */
	interface IMnemonic {
		String getShortName();

		String getLongName();
	}

	interface IBitFieldDMData {
		String getName();

		String getDescription();

		boolean isReadable();

		boolean isReadOnce();

		boolean isWriteable();

		boolean isWriteOnce();

		boolean hasSideEffects();

		boolean isZeroBasedNumbering();

		boolean isZeroBitLeftMost();

		/**
		 * IBitGroup declares no members in this stub, so the bit groups returned here cannot give
		 * their position or width; CDT's IBitGroup gives them through startBit() and bitCount().
		 */
		IBitGroup[] getBitGroup();

		IMnemonic[] getMnemonics();

		IMnemonic getCurrentMnemonicValue();
	}

	interface IRegisterChangedDMEvent extends IDMEvent<IRegisterDMContext> {
	}

	interface IBitFieldChangedDMEvent extends IDMEvent<IBitFieldDMContext> {
	}

	void getRegisterGroups(IDMContext ctx, DataRequestMonitor<IRegisterGroupDMContext[]> rm);

	void getRegisters(IDMContext ctx, DataRequestMonitor<IRegisterDMContext[]> rm);

	void getBitFields(IDMContext ctx, DataRequestMonitor<IBitFieldDMContext[]> rm);

	void findRegisterGroup(IDMContext ctx, String name, DataRequestMonitor<IRegisterGroupDMContext> rm);

	void findRegister(IDMContext ctx, String name, DataRequestMonitor<IRegisterDMContext> rm);

	void findBitField(IDMContext ctx, String name, DataRequestMonitor<IBitFieldDMContext> rm);

	void getRegisterGroupData(IRegisterGroupDMContext dmc, DataRequestMonitor<IRegisterGroupDMData> rm);

	void getRegisterData(IRegisterDMContext dmc, DataRequestMonitor<IRegisterDMData> rm);

	void getBitFieldData(IBitFieldDMContext dmc, DataRequestMonitor<IBitFieldDMData> rm);

	void writeRegister(IRegisterDMContext regCtx, String regValue, String formatId, RequestMonitor rm);

	void writeBitField(IBitFieldDMContext bitFieldCtx, String bitFieldValue, String formatId, RequestMonitor rm);

	void writeBitField(IBitFieldDMContext bitFieldCtx, IMnemonic mnemonic, RequestMonitor rm);
}
