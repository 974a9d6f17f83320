/*
 * Injects dependencies into a StatementFragment; HiltBaseFragment calls it on the first attach.
 */
package com.calrevo.ffts.ui.transaction.statement;

public interface StatementFragmentInjector {
    void inject(StatementFragment statementFragment);
}
