// Stand-in for the Mobile Ads SDK's request configuration: the child and under-age tags (-1 is
// unset), the highest content rating and the test device ids.
package ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_G = "G";
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    public final int tagForChildProtection;
    public final int tagForUnderAge;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildProtection, int tagForUnderAge, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildProtection = tagForChildProtection;
        this.tagForUnderAge = tagForUnderAge;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        public int tagForChildProtection = -1;
        public int tagForUnderAge = -1;
        public String maxAdContentRating;
        public final List<String> testDeviceIds = new ArrayList<>();

        /**
         * These setters return nothing here, while the SDK's builder setters return the builder so
         * calls chain.
         */
        public void setTagForChildDirectedTreatment(int tag) {
            tagForChildProtection = tag;
        }

        public void setTagForUnderAgeOfConsent(int tag) {
            tagForUnderAge = tag;
        }

        public void setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
        }
    }
}
