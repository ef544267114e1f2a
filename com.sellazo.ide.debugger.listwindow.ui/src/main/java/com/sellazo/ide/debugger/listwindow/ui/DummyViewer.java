package com.sellazo.ide.debugger.listwindow.ui;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The viewer a list-window view gives the debug view it extends. The view draws its rows on a
 * canvas or tree stacked over this table, which stays hidden and empty: whatever input it gets
 * (the debug context) yields no elements.
 */
public class DummyViewer extends TableViewer {

  public DummyViewer(Composite parent) {
    super(parent, SWT.NONE);
    // This provider returns elements only for arrays and collections, so any other input leaves
    // the table empty.
    setContentProvider(ArrayContentProvider.getInstance());
  }
}
