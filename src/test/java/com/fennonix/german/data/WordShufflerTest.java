/*
 * Checks that WordShuffler.randomSample never draws two records sharing an index. Twelve records
 * hold indexes 0 to 5 twice each, so a sample of six has six distinct indexes only without
 * repeats. Fifty runs cover the sampling's randomness.
 */
package com.fennonix.german.data;

import static org.junit.Assert.assertEquals;

import com.fennonix.german.ui.VerbRecord;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WordShufflerTest {

    @Test
    public void sampleNeverRepeatsAVerb() {
        List verbs = new ArrayList();
        for (int i = 0; i < 12; i++) {
            VerbRecord verb = new VerbRecord();
            verb.setIndex(i % 6);
            verbs.add(verb);
        }
        for (int run = 0; run < 50; run++) {
            Set<Integer> indexes = new HashSet<Integer>();
            for (Object verb : new WordShuffler().randomSample(verbs, 6)) {
                indexes.add(((VerbRecord) verb).getIndex());
            }
            assertEquals(6, indexes.size());
        }
    }
}
