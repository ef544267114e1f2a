package com.sellazo.ide.common.dialogs.emf.dialogdata.impl;

import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Find In Trace Data</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#isTextSearch <em>Text Search</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#getSearchString <em>Search String</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#getSearchStrings <em>Search Strings</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#isMatchCase <em>Match Case</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#isMatchWholeWord <em>Match Whole Word</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#isOnlySearchInOneColumn <em>Only Search In One Column</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#getSearchColumn <em>Search Column</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#isRangeSearch <em>Range Search</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#getRangeStart <em>Range Start</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#getRangeEnd <em>Range End</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#isFindButtonEnabled <em>Find Button Enabled</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl#getColumns <em>Columns</em>}</li>
 * </ul>
 */
public class FindInTraceDataImpl extends EObjectImpl implements FindInTraceData {
	/**
	 * The default value of the '{@link #isTextSearch() <em>Text Search</em>}' attribute.
	 * @see #isTextSearch()
	 */
	protected static final boolean TEXT_SEARCH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTextSearch() <em>Text Search</em>}' attribute.
	 * @see #isTextSearch()
	 */
	protected boolean textSearch = TEXT_SEARCH_EDEFAULT;

	/**
	 * The default value of the '{@link #getSearchString() <em>Search String</em>}' attribute.
	 * @see #getSearchString()
	 */
	protected static final String SEARCH_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSearchString() <em>Search String</em>}' attribute.
	 * @see #getSearchString()
	 */
	protected String searchString = SEARCH_STRING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSearchStrings() <em>Search Strings</em>}' attribute list.
	 * @see #getSearchStrings()
	 */
	protected EList<String> searchStrings;

	/**
	 * The default value of the '{@link #isMatchCase() <em>Match Case</em>}' attribute.
	 * @see #isMatchCase()
	 */
	protected static final boolean MATCH_CASE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMatchCase() <em>Match Case</em>}' attribute.
	 * @see #isMatchCase()
	 */
	protected boolean matchCase = MATCH_CASE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMatchWholeWord() <em>Match Whole Word</em>}' attribute.
	 * @see #isMatchWholeWord()
	 */
	protected static final boolean MATCH_WHOLE_WORD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMatchWholeWord() <em>Match Whole Word</em>}' attribute.
	 * @see #isMatchWholeWord()
	 */
	protected boolean matchWholeWord = MATCH_WHOLE_WORD_EDEFAULT;

	/**
	 * The default value of the '{@link #isOnlySearchInOneColumn() <em>Only Search In One Column</em>}' attribute.
	 * @see #isOnlySearchInOneColumn()
	 */
	protected static final boolean ONLY_SEARCH_IN_ONE_COLUMN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOnlySearchInOneColumn() <em>Only Search In One Column</em>}' attribute.
	 * @see #isOnlySearchInOneColumn()
	 */
	protected boolean onlySearchInOneColumn = ONLY_SEARCH_IN_ONE_COLUMN_EDEFAULT;

	/**
	 * The default value of the '{@link #getSearchColumn() <em>Search Column</em>}' attribute.
	 * @see #getSearchColumn()
	 */
	protected static final int SEARCH_COLUMN_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSearchColumn() <em>Search Column</em>}' attribute.
	 * @see #getSearchColumn()
	 */
	protected int searchColumn = SEARCH_COLUMN_EDEFAULT;

	/**
	 * The default value of the '{@link #isRangeSearch() <em>Range Search</em>}' attribute.
	 * @see #isRangeSearch()
	 */
	protected static final boolean RANGE_SEARCH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRangeSearch() <em>Range Search</em>}' attribute.
	 * @see #isRangeSearch()
	 */
	protected boolean rangeSearch = RANGE_SEARCH_EDEFAULT;

	/**
	 * The default value of the '{@link #getRangeStart() <em>Range Start</em>}' attribute.
	 * @see #getRangeStart()
	 */
	protected static final long RANGE_START_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRangeStart() <em>Range Start</em>}' attribute.
	 * @see #getRangeStart()
	 */
	protected long rangeStart = RANGE_START_EDEFAULT;

	/**
	 * The default value of the '{@link #getRangeEnd() <em>Range End</em>}' attribute.
	 * @see #getRangeEnd()
	 */
	protected static final long RANGE_END_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRangeEnd() <em>Range End</em>}' attribute.
	 * @see #getRangeEnd()
	 */
	protected long rangeEnd = RANGE_END_EDEFAULT;

	/**
	 * The default value of the '{@link #isFindButtonEnabled() <em>Find Button Enabled</em>}' attribute.
	 * @see #isFindButtonEnabled()
	 */
	protected static final boolean FIND_BUTTON_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFindButtonEnabled() <em>Find Button Enabled</em>}' attribute.
	 * @see #isFindButtonEnabled()
	 */
	protected boolean findButtonEnabled = FIND_BUTTON_ENABLED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute list.
	 * @see #getColumns()
	 */
	protected EList<String> columns;

	/**
	 * Protected so instances come from the model factory; the Java field initialisers put every
	 * attribute at its declared default, which eIsSet treats as unset.
	 */
	protected FindInTraceDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DialogDataPackage.Literals.FIND_IN_TRACE_DATA;
	}

	@Override
	public boolean isTextSearch() {
		return textSearch;
	}

	@Override
	public void setTextSearch(boolean newTextSearch) {
		boolean oldTextSearch = textSearch;
		textSearch = newTextSearch;
		// Setting the same value still notifies, with equal old and new values, because nothing
		// here compares them first.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__TEXT_SEARCH, oldTextSearch, textSearch));
	}

	@Override
	public String getSearchString() {
		return searchString;
	}

	@Override
	public void setSearchString(String newSearchString) {
		String oldSearchString = searchString;
		searchString = newSearchString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRING, oldSearchString, searchString));
	}

	@Override
	public EList<String> getSearchStrings() {
		if (searchStrings == null) {
			// EDataTypeUniqueEList rejects a duplicate string, and changes to it notify under the
			// SEARCH_STRINGS feature ID with this object as owner.
			searchStrings = new EDataTypeUniqueEList<String>(String.class, this, DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRINGS);
		}
		return searchStrings;
	}

	@Override
	public boolean isMatchCase() {
		return matchCase;
	}

	@Override
	public void setMatchCase(boolean newMatchCase) {
		boolean oldMatchCase = matchCase;
		matchCase = newMatchCase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_CASE, oldMatchCase, matchCase));
	}

	@Override
	public boolean isMatchWholeWord() {
		return matchWholeWord;
	}

	@Override
	public void setMatchWholeWord(boolean newMatchWholeWord) {
		boolean oldMatchWholeWord = matchWholeWord;
		matchWholeWord = newMatchWholeWord;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD, oldMatchWholeWord, matchWholeWord));
	}

	@Override
	public boolean isOnlySearchInOneColumn() {
		return onlySearchInOneColumn;
	}

	@Override
	public void setOnlySearchInOneColumn(boolean newOnlySearchInOneColumn) {
		boolean oldOnlySearchInOneColumn = onlySearchInOneColumn;
		onlySearchInOneColumn = newOnlySearchInOneColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN, oldOnlySearchInOneColumn, onlySearchInOneColumn));
	}

	@Override
	public int getSearchColumn() {
		return searchColumn;
	}

	@Override
	public void setSearchColumn(int newSearchColumn) {
		int oldSearchColumn = searchColumn;
		searchColumn = newSearchColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_COLUMN, oldSearchColumn, searchColumn));
	}

	@Override
	public boolean isRangeSearch() {
		return rangeSearch;
	}

	@Override
	public void setRangeSearch(boolean newRangeSearch) {
		boolean oldRangeSearch = rangeSearch;
		rangeSearch = newRangeSearch;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_SEARCH, oldRangeSearch, rangeSearch));
	}

	@Override
	public long getRangeStart() {
		return rangeStart;
	}

	@Override
	public void setRangeStart(long newRangeStart) {
		long oldRangeStart = rangeStart;
		rangeStart = newRangeStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_START, oldRangeStart, rangeStart));
	}

	@Override
	public long getRangeEnd() {
		return rangeEnd;
	}

	@Override
	public void setRangeEnd(long newRangeEnd) {
		long oldRangeEnd = rangeEnd;
		rangeEnd = newRangeEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_END, oldRangeEnd, rangeEnd));
	}

	@Override
	public boolean isFindButtonEnabled() {
		return findButtonEnabled;
	}

	@Override
	public void setFindButtonEnabled(boolean newFindButtonEnabled) {
		boolean oldFindButtonEnabled = findButtonEnabled;
		findButtonEnabled = newFindButtonEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DialogDataPackage.FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED, oldFindButtonEnabled, findButtonEnabled));
	}

	@Override
	public EList<String> getColumns() {
		if (columns == null) {
			columns = new EDataTypeUniqueEList<String>(String.class, this, DialogDataPackage.FIND_IN_TRACE_DATA__COLUMNS);
		}
		return columns;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DialogDataPackage.FIND_IN_TRACE_DATA__TEXT_SEARCH:
				return isTextSearch();
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRING:
				return getSearchString();
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRINGS:
				return getSearchStrings();
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_CASE:
				return isMatchCase();
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD:
				return isMatchWholeWord();
			case DialogDataPackage.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN:
				return isOnlySearchInOneColumn();
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_COLUMN:
				return getSearchColumn();
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_SEARCH:
				return isRangeSearch();
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_START:
				return getRangeStart();
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_END:
				return getRangeEnd();
			case DialogDataPackage.FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED:
				return isFindButtonEnabled();
			case DialogDataPackage.FIND_IN_TRACE_DATA__COLUMNS:
				return getColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DialogDataPackage.FIND_IN_TRACE_DATA__TEXT_SEARCH:
				setTextSearch((Boolean)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRING:
				setSearchString((String)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRINGS:
				// List attributes are replaced by clearing and then adding, so listeners see a
				// removal followed by an addition rather than one SET, and any duplicates in the
				// new collection are dropped.
				getSearchStrings().clear();
				// A null collection throws here after the list has already been cleared.
				getSearchStrings().addAll((Collection<? extends String>)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_CASE:
				setMatchCase((Boolean)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD:
				setMatchWholeWord((Boolean)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN:
				setOnlySearchInOneColumn((Boolean)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_COLUMN:
				setSearchColumn((Integer)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_SEARCH:
				setRangeSearch((Boolean)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_START:
				setRangeStart((Long)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_END:
				setRangeEnd((Long)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED:
				setFindButtonEnabled((Boolean)newValue);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DialogDataPackage.FIND_IN_TRACE_DATA__TEXT_SEARCH:
				setTextSearch(TEXT_SEARCH_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRING:
				setSearchString(SEARCH_STRING_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRINGS:
				getSearchStrings().clear();
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_CASE:
				setMatchCase(MATCH_CASE_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD:
				setMatchWholeWord(MATCH_WHOLE_WORD_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN:
				setOnlySearchInOneColumn(ONLY_SEARCH_IN_ONE_COLUMN_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_COLUMN:
				setSearchColumn(SEARCH_COLUMN_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_SEARCH:
				setRangeSearch(RANGE_SEARCH_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_START:
				setRangeStart(RANGE_START_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_END:
				setRangeEnd(RANGE_END_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED:
				setFindButtonEnabled(FIND_BUTTON_ENABLED_EDEFAULT);
				return;
			case DialogDataPackage.FIND_IN_TRACE_DATA__COLUMNS:
				getColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DialogDataPackage.FIND_IN_TRACE_DATA__TEXT_SEARCH:
				return textSearch != TEXT_SEARCH_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRING:
				// With a null default this reduces to a non-null check; an empty string counts as
				// set.
				return SEARCH_STRING_EDEFAULT == null ? searchString != null : !SEARCH_STRING_EDEFAULT.equals(searchString);
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_STRINGS:
				// A list that was never created and an empty list both read as unset.
				return searchStrings != null && !searchStrings.isEmpty();
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_CASE:
				return matchCase != MATCH_CASE_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD:
				return matchWholeWord != MATCH_WHOLE_WORD_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN:
				return onlySearchInOneColumn != ONLY_SEARCH_IN_ONE_COLUMN_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__SEARCH_COLUMN:
				return searchColumn != SEARCH_COLUMN_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_SEARCH:
				return rangeSearch != RANGE_SEARCH_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_START:
				return rangeStart != RANGE_START_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__RANGE_END:
				return rangeEnd != RANGE_END_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED:
				return findButtonEnabled != FIND_BUTTON_ENABLED_EDEFAULT;
			case DialogDataPackage.FIND_IN_TRACE_DATA__COLUMNS:
				return columns != null && !columns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base description, so its unloaded attribute values are not
		// printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (textSearch: ");
		result.append(textSearch);
		result.append(", searchString: ");
		result.append(searchString);
		result.append(", searchStrings: ");
		// Prints "null" for a list not yet created, since the field is read rather than the
		// getter.
		result.append(searchStrings);
		result.append(", matchCase: ");
		result.append(matchCase);
		result.append(", matchWholeWord: ");
		result.append(matchWholeWord);
		result.append(", onlySearchInOneColumn: ");
		result.append(onlySearchInOneColumn);
		result.append(", searchColumn: ");
		result.append(searchColumn);
		result.append(", rangeSearch: ");
		result.append(rangeSearch);
		result.append(", rangeStart: ");
		result.append(rangeStart);
		result.append(", rangeEnd: ");
		result.append(rangeEnd);
		result.append(", findButtonEnabled: ");
		result.append(findButtonEnabled);
		result.append(", columns: ");
		result.append(columns);
		result.append(')');
		return result.toString();
	}

} //FindInTraceDataImpl
