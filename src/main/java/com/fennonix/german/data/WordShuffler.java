/*
 * Picks quantity distinct records at random. It draws indexes repeatedly and skips any record
 * whose getIndex matches one already picked, so the result keeps draw order.
 */
package com.fennonix.german.data;

import com.fennonix.german.ui.VerbRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordShuffler {

	public List randomSample(List wordsCollection, int quantity) {
  	int i;
  	List newWordsCollection = new ArrayList();

  	Random rand = new Random();

    // The loop ends only when enough distinct indexes exist in the list. An empty list makes
    // nextInt throw.
    while (newWordsCollection.size() < quantity) {
   	  i = rand.nextInt(wordsCollection.size());
   	  boolean check = false;
   	  for (int ii = 0; ii < newWordsCollection.size(); ii++){
     	  if (((VerbRecord) newWordsCollection.get(ii)).getIndex() == ((VerbRecord) wordsCollection.get(i)).getIndex()) {
     		  check = true;
     	  }
      }
      if (!check) {
     	  newWordsCollection.add(wordsCollection.get(i));
      }
    }
    return newWordsCollection;
  }
}
