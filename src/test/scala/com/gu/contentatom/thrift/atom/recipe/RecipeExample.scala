/*
 * Runs as a plain program rather than a JUnit test, so it asserts nothing and only prints. A
 * single in-memory buffer is written and then read back, and the rename goes through the builder
 * of the decoded value, which leaves that value unchanged.
 */
package com.gu.contentatom.thrift.atom.recipe

import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TMemoryBuffer

/**
 * Builds a recipe, encodes it with TBinaryProtocol, decodes it back, changes its title through a
 * struct builder and prints what it got.
 */
object RecipeExample {
  def main(args: Array[String]): Unit = {
    val recipe = RecipeAtom(
      title = "Lentil soup",
      tags = Tags(cuisine = Seq("Indian"), category = Seq("Soup"), dietary = Seq("Vegan")),
      time = Time(preparation = Some(10), cooking = Some(35)),
      serves = Some(Serves("serves", 4, 6)),
      ingredientsLists = Seq(
        IngredientsList(Some("Soup"), Seq(
          Ingredient("red lentils", quantity = Some(250), unit = Some("g")),
          Ingredient("onions", quantityRange = Some(Range(1, 2))))),
        IngredientsList(Some("To serve"), Seq(Ingredient("coriander", comment = Some("chopped"))))),
      steps = Seq("Fry the onions.", "Add the lentils and simmer."))

    val buffer = new TMemoryBuffer(512)
    RecipeAtom.encode(recipe, new TBinaryProtocol(buffer))
    // This reads the bytes that encode just wrote into the same buffer, so it has to come after
    // encode.
    val decoded = RecipeAtom.decode(new TBinaryProtocol(buffer))
    println(s"decoded equals original: ${decoded == recipe}")

    // Index 0 is the title, by its position in the struct.
    val renamed = decoded.newBuilder().setField(0, "Spiced lentil soup").build()
    println(renamed)
  }
}
