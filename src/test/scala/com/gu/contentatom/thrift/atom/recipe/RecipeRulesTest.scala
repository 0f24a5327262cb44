/*
 * Each test takes one rule and checks it on every struct type it applies to, building the bytes by
 * hand from field blobs where a normal write could not produce them.
 */
package com.gu.contentatom.thrift.atom.recipe

import com.twitter.scrooge.TFieldBlob
import com.twitter.scrooge.validation.MissingRequiredField
import org.apache.thrift.protocol._
import org.junit.Assert._
import org.junit.Test

/**
 * The rules that encoding, decoding, validation and field blobs rest on, struct by struct.
 */
class RecipeRulesTest {
  import Samples._

  /**
   * Decodes a struct made of just the given fields and expects a TProtocolException.
   */
  private def decodeFails(decode: TProtocol => Any, fields: Map[Short, TFieldBlob]): Unit =
    assertThrows(classOf[TProtocolException], () => decode(binary(struct(fields.values.toSeq: _*))))

  @Test def decodingFailsWithoutARequiredField(): Unit = {
    // Each case drops one required field: the first for Range, Ingredient and Serves, the second
    // for IngredientsList, and the fourth for Tags.
    decodeFails(Range.decode, range.getFieldBlobs(Seq[Short](2)))
    decodeFails(Ingredient.decode, lentils.getFieldBlobs(ids(5)) - 1)
    decodeFails(IngredientsList.decode, soup.getFieldBlobs(Seq[Short](1)))
    decodeFails(Tags.decode, recipe.tags.getFieldBlobs(ids(3)))
    decodeFails(Serves.decode, recipe.serves.get.getFieldBlobs(ids(4)) - 1)
  }

  @Test def leavesOutUnsetOptionalFieldsAndWritesEmptyLists(): Unit = {
    // Ingredient("salt") writes only field 1, so every unset optional field is left off the wire.
    assertArrayEquals(struct(blob(1, TType.STRING)(_.writeString("salt"))), bytes(Ingredient("salt").write))
    val toast = RecipeAtom("Toast", Tags(), Time())
    // Toast sets no lists, and it still decodes equal to itself.
    assertEquals(toast, RecipeAtom.decode(binary(bytes(toast.write))))
  }

  @Test def aRepeatedFieldIdKeepsTheLastValue(): Unit = {
    val twice = struct(blob(1, TType.I16)(_.writeI16(1)), blob(2, TType.I16)(_.writeI16(2)), blob(1, TType.I16)(_.writeI16(3)))
    // Field 1 comes first as 1 and later as 3, and the decode keeps 3.
    assertEquals(Range(3, 2), Range.decode(binary(twice)))
  }

  @Test def validationReachesIntoNestedStructs(): Unit = {
    val nested = recipe.copy(
      serves = Some(Serves(null, 1, 2)),
      ingredientsLists = Seq(IngredientsList(None, Seq(Ingredient(null)))))
    // Both nested misses are reported, the Serves one before the Ingredient one.
    assertEquals(
      Seq(Serves.fieldInfos(0), Ingredient.fieldInfos(0)).map(MissingRequiredField),
      RecipeAtom.validateNewInstance(nested))
    // Writing runs the same check and throws.
    assertThrows(classOf[TProtocolException], () => bytes(nested.write))
  }

  @Test def everyStructRebuildsFromItsFieldBlobs(): Unit = {
    // Folds each blob onto an empty instance with setField.
    def rebuilt[T](empty: T, blobs: Map[Short, TFieldBlob])(set: (T, TFieldBlob) => T): T = blobs.values.foldLeft(empty)(set)
    assertEquals(recipe.tags, rebuilt(Tags.unsafeEmpty, recipe.tags.getFieldBlobs(ids(4)))(_ setField _))
    assertEquals(recipe.time, rebuilt(Time.unsafeEmpty, recipe.time.getFieldBlobs(ids(2)))(_ setField _))
    assertEquals(recipe.serves.get, rebuilt(Serves.unsafeEmpty, recipe.serves.get.getFieldBlobs(ids(4)))(_ setField _))
    assertEquals(soup, rebuilt(IngredientsList.unsafeEmpty, soup.getFieldBlobs(ids(2)))(_ setField _))
    assertEquals(lentils, rebuilt(Ingredient.unsafeEmpty, lentils.getFieldBlobs(ids(5)))(_ setField _))
    assertEquals(range, rebuilt(Range.unsafeEmpty, range.getFieldBlobs(ids(2)))(_ setField _))
  }
}
