/*
 * Checks the generated recipe structs against the jobs callers rely on: equal round trips through
 * the binary, compact and lazy binary protocols, unknown fields kept at every depth until
 * withoutPassthroughFields drops them, required-field checks on validate, write and decode,
 * field-blob and builder access, and metadata that matches each struct's product order. The bytes,
 * blobs and sample values come from Samples; the structs list drives the builder and metadata
 * loops.
 */
package com.gu.contentatom.thrift.atom.recipe

import com.gu.contentatom.thrift.Image
import com.twitter.scrooge._
import com.twitter.scrooge.validation.MissingRequiredField
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryInputTransport
import org.junit.Assert._
import org.junit.Test
import scala.language.reflectiveCalls

/**
 * One test for each job that callers give the library.
 */
class RecipeAtomTest {
  import Samples._

  /** Every struct, as its companion's codec and builder factory see it. */
  private val structs: Seq[ValidatingThriftStruct[_] with Product] =
    // One value of each struct type; recipe.serves.get works only because the sample recipe has
    // serves set.
    Seq(recipe, recipe.tags, recipe.time, recipe.serves.get, soup, lentils, range)

  @Test def encodesAndDecodesWithBinaryAndCompactProtocols(): Unit = {
    // Photo and drawing hold different passthrough fields, so an image that was dropped, swapped
    // or merged would break the equality checks below.
    assertNotEquals(photo, drawing)
    assertEquals(recipe, RecipeAtom.decode(binary(bytes(recipe.write))))
    val compact = bytes(recipe.write, new TCompactProtocol(_))
    assertEquals(recipe, RecipeAtom.decode(new TCompactProtocol(new TMemoryInputTransport(compact))))
  }

  @Test def decodesLazilyAndWritesTheSameBytesBack(): Unit = {
    // The unknown field comes first, where a fresh encoding would not put it.
    val original = struct(extra +: recipe.getFieldBlobs(ids(9)).values.toSeq: _*)
    val lazyRecipe = RecipeAtom.decode(new TLazyBinaryProtocol(TArrayByteTransport(original)))
    // The lazy decode keeps id 30 as a passthrough field, so it must equal and hash like an
    // eagerly built recipe that carries the same field.
    assertEquals(recipe.setField(extra), lazyRecipe)
    assertEquals(recipe.setField(extra).hashCode, lazyRecipe.hashCode)

    val out = new TArrayByteTransport()
    lazyRecipe.write(new TLazyBinaryProtocol(out))
    // Writing the lazy struct gives back the original bytes, extra still in front; the next check
    // compares two fresh encodings, which agree with each other but not with the original.
    assertArrayEquals(original, out.toByteArray)
    assertArrayEquals(bytes(recipe.setField(extra).write), bytes(lazyRecipe.write))
  }

  @Test def keepsUnknownFieldsAtEveryDepthUntilDropped(): Unit = {
    val rich = recipe.copy(
      tags = recipe.tags.setField(extra),
      ingredientsLists = Seq(soup.copy(ingredients = soup.ingredients.map(_.setField(extra))))
    ).setField(extra)
    val decoded = RecipeAtom.decode(binary(bytes(rich.write)))
    assertEquals(rich, decoded)
    // The first image is photo, and both of its undeclared fields, 1 and 2, survive the nested
    // decode.
    assertEquals(Set(1, 2), decoded.images.head._passthroughFields.keySet.map(_.toInt))

    // An Image decoded from an empty struct holds no passthrough fields, which is what
    // withoutPassthroughFields turns photo and drawing into, so the expected value lists it twice.
    val noImage = Image.decode(binary(struct()))
    val plain = recipe.copy(ingredientsLists = Seq(soup), images = Seq(noImage, noImage))
    assertEquals(plain, RecipeAtom.withoutPassthroughFields(decoded))
  }

  @Test def validatesRequiredFields(): Unit = {
    val blank = RecipeAtom(null, null, null, ingredientsLists = null, steps = null, credits = null, images = null)
    val required = RecipeAtom.fieldInfos.filter(_.isRequired)
    // Each required field left null gives one MissingRequiredField, in fieldInfos order.
    assertEquals(required.map(MissingRequiredField), RecipeAtom.validateNewInstance(blank))
    assertThrows(classOf[TProtocolException], () => RecipeAtom.validate(recipe.unsetTitle))
    assertThrows(classOf[TProtocolException], () => bytes(recipe.unsetTags.write))

    val serves = recipe.serves.get
    // Serves with ids 1, 2 and 4 but not 3 must fail to decode.
    assertThrows(classOf[TProtocolException], () => Serves.decode(binary(struct(serves.getFieldBlobs(Seq[Short](1, 2, 4)).values.toSeq: _*))))
    val noImages = recipe.getFieldBlobs(ids(9)) - 8
    // A recipe without field 8, the images, must fail to decode.
    assertThrows(classOf[TProtocolException], () => RecipeAtom.decode(binary(struct(noImages.values.toSeq: _*))))
    // Field 1 comes as a string rather than the i16 that Range writes, so decoding throws.
    val wrongType = struct(blob(1, TType.STRING)(_.writeString("1")), blob(2, TType.I16)(_.writeI16(2)))
    assertThrows(classOf[TProtocolException], () => Range.decode(binary(wrongType)))
  }

  @Test def setsAndUnsetsFieldsAsBlobs(): Unit = {
    val blobs = recipe.getFieldBlobs(ids(9))
    assertEquals(recipe, blobs.values.foldLeft(RecipeAtom.unsafeEmpty)(_ setField _))

    val withExtra = recipe.setField(extra)
    // An id that RecipeAtom does not declare ends up in the passthrough map, and unsetField on
    // that id takes it out again.
    assertEquals(Map(30 -> extra), withExtra._passthroughFields)
    assertEquals(recipe, withExtra.unsetField(30))

    // Unsetting gives None for an option, Nil for a list, null for a string and 0 for a number.
    assertEquals(None, recipe.unsetServes.serves)
    assertEquals(Nil, recipe.unsetImages.images)
    assertNull(recipe.unsetTitle.title)
    assertEquals(0, recipe.serves.get.unsetFrom.from)
  }

  @Test def buildsThroughStructBuilders(): Unit = {
    // Builder indexes count from 0 in product order, so index 0 is title even though its field id
    // is 1.
    assertEquals(recipe.copy(title = "Dal"), recipe.newBuilder().setField(0, "Dal").build())
    for (s <- structs) {
      val companion = s._codec.asInstanceOf[StructBuilderFactory[ThriftStruct]]
      val filled = s.productIterator.zipWithIndex.foldLeft(companion.newBuilder()) {
        case (builder, (value, i)) => builder.setField(i, value)
      }
      assertEquals(s, filled.build())
      assertEquals(s, s.asInstanceOf[{ def newBuilder(): StructBuilder[_ <: ThriftStruct] }].newBuilder().build())
    }
    // Only the first of Range's two fields is set, so build throws.
    assertThrows(classOf[InvalidFieldsException], () => Range.newBuilder().setField(0, 1.toShort).build())
    // Title takes a string, so setting it to an Int throws at once.
    assertThrows(classOf[IllegalArgumentException], () => recipe.newBuilder().setField(0, 42))
  }

  @Test def describesItsFields(): Unit = {
    assertSame(RecipeAtom, ThriftStructCodec.forStructClass(classOf[RecipeAtom]))
    assertEquals((1 to 9).toList, RecipeAtom.metaData.fields.map(_.id.toInt).toList)
    for (s <- structs) {
      val fields = s._codec.metaData.asInstanceOf[ThriftStructMetaData[ThriftStruct]].fields
      assertEquals(s.productIterator.toList, fields.map(_.getValue[Any](s)).toList)
    }
  }
}
