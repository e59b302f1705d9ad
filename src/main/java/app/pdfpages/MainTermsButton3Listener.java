/*
 * Click handler that calls openRatePage on the terms screen, always with true.
 */
package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainTerms;

public final class MainTermsButton3Listener implements View.OnClickListener {

    public final MainTerms terms;

    public MainTermsButton3Listener(MainTerms terms) {
        this.terms = terms;
    }

    @Override
    public final void onClick(View view) {
        terms.openRatePage(true);
    }
}
