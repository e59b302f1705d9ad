/*
 * Click handler that passes every click on its button to MainTerms.shareApp.
 */
package app.pdfpages;

import android.view.View;

import com.elnorel.drasat4t2.MainTerms;

public final class MainTermsButton2Listener implements View.OnClickListener {

    public final MainTerms terms;

    public MainTermsButton2Listener(MainTerms terms) {
        this.terms = terms;
    }

    @Override
    public final void onClick(View view) {
        terms.shareApp();
    }
}
